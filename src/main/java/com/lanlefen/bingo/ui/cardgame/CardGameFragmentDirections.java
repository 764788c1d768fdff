/*
 * Builds NavDirections for the game screen's two outgoing actions. One carries no arguments, and
 * the other packs the card count into a fresh Bundle.
 */
package com.lanlefen.bingo.ui.cardgame;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sytadex.bingocards.R;

/** Navigation actions that leave the game screen (nav_graph.xml). */
public final class CardGameFragmentDirections {
    private CardGameFragmentDirections() {
    }

    public static NavDirections actionCardGameFragmentToCompletedCardsDialog() {
        return new ActionOnlyNavDirections(R.id.action_cardGameFragment_to_completedCardsDialog);
    }

    public static NavDirections actionCardGameFragmentToCardRegenerateDialog(final int cardAmount) {
        // Each getArguments call builds a new Bundle, so a caller may change it without touching
        // later navigations.
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_cardGameFragment_to_cardRegenerateDialog;
            }

            @Override
            public Bundle getArguments() {
                Bundle bundle = new Bundle();
                // Uses the same card_amount key that CardGameArgs requires.
                bundle.putInt("card_amount", cardAmount);
                return bundle;
            }
        };
    }
}
