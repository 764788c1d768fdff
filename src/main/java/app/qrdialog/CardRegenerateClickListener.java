/*
 * Routes a click to the regenerate dialog by the index fixed at construction: 0 and 1 pass
 * themselves to sendRegenerateOption, and any other value only dismisses the dialog without
 * sending an option.
 */
package app.qrdialog;

import android.view.View;

import com.lanlefen.bingo.ui.dialogs.CardRegenerateDialog;

public final class CardRegenerateClickListener implements View.OnClickListener {
    public final int type;
    public final CardRegenerateDialog dialog;

    public CardRegenerateClickListener(CardRegenerateDialog cardRegenerateDialog, int i) {
        this.type = i;
        this.dialog = cardRegenerateDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                this.dialog.sendRegenerateOption(0);
                return;
            }
            case 1: {
                this.dialog.sendRegenerateOption(1);
                return;
            }
            // Unlike the card-limit listener, no option is sent here.
            default: {
                this.dialog.dismiss();
                return;
            }
        }
    }
}
