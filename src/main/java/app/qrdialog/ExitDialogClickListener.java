/*
 * Handles clicks for the exit dialog: type 0 publishes a fragment result under the "exitDialog"
 * key, carrying exit=true and the discard option, then dismisses; every other type only dismisses,
 * so a listener on that key receives nothing.
 */
package app.qrdialog;

import android.view.View;

import androidx.fragment.app.FragmentKt;

import com.lanlefen.bingo.ui.dialogs.CardExitDialog;

import androidx.core.os.BundleKt;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final int type;
    public final CardExitDialog dialog;

    public ExitDialogClickListener(CardExitDialog cardExitDialog, int i) {
        this.type = i;
        this.dialog = cardExitDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Only type 0 sets the "exitDialog" result with exit=true before dismiss is called;
                // the default branch calls dismiss alone.
                FragmentKt.setFragmentResult(this.dialog, "exitDialog", BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair("exit", Boolean.TRUE), new kotlin.Pair(com.lanlefen.bingo.ui.cardgame.CardGameConstantsKt.EXIT_DIALOG_OPTION_KEY, com.lanlefen.bingo.ui.cardgame.CardGameConstantsKt.EXIT_DIALOG_DISCARD)}));
                // Dismissal follows setting the result, so the result is already handed to the
                // fragment manager by the time the dialog closes.
                this.dialog.dismiss();
                return;
            }
            default: {
                this.dialog.dismiss();
                return;
            }
        }
    }
}
