/*
 * Routes a click to the card-limit dialog by the index fixed at construction: 0 and 1 pass
 * themselves to sendCardLimitOption, and any other value passes 2.
 */
package app.qrdialog;

import android.view.View;

import com.lanlefen.bingo.ui.dialogs.CardLimitDialog;

public final class CardLimitClickListener implements View.OnClickListener {
    public final int type;
    public final CardLimitDialog dialog;

    public CardLimitClickListener(CardLimitDialog cardLimitDialog, int i) {
        this.type = i;
        this.dialog = cardLimitDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                this.dialog.sendCardLimitOption(0);
                return;
            }
            case 1: {
                this.dialog.sendCardLimitOption(1);
                return;
            }
            // Any type other than 0 or 1, negatives included, lands here and sends option 2.
            default: {
                this.dialog.sendCardLimitOption(2);
                return;
            }
        }
    }
}
