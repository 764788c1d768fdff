/*
 * Navigation directions for the action_go_to_game destination, carrying card amount and card type
 * in an argument map. getArguments turns the map into a Bundle and writes load_game as false when
 * that key is absent. equals, hashCode and toString are built from the same three values, and
 * hashCode and toString also use the action id.
 */
package app.menu;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.sytadex.bingocards.R;

import java.util.HashMap;

public final class GoToGameAction implements NavDirections {
    /**
     * Boxed values keyed by argument name; the constructor stores only card_amount and card_type.
     */
    public final HashMap arguments;

    public GoToGameAction(int cardAmount, int cardType) {
        this.arguments = new HashMap();
        arguments.put("card_amount", cardAmount);
        arguments.put("card_type", cardType);
    }

    @Override public final int getActionId() {
        return R.id.action_go_to_game;
    }

    @Override public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("card_amount")) {
            int cardAmount = (int) arguments.get("card_amount");
            bundle.putInt("card_amount", cardAmount);
        }
        if (arguments.containsKey("card_type")) {
            int cardType = (int) arguments.get("card_type");
            bundle.putInt("card_type", cardType);
        }
        // The destination always receives load_game in the Bundle, defaulting to false.
        if (arguments.containsKey("load_game")) {
            boolean loadGame = (boolean) arguments.get("load_game");
            bundle.putBoolean("load_game", loadGame);
        } else {
            bundle.putBoolean("load_game", false);
        }
        return bundle;
    }

    public final int getCardAmount() {
        // Unboxes the stored Integer, so the key must be present.
        return (int) arguments.get("card_amount");
    }

    public final int getCardType() {
        return (int) arguments.get("card_type");
    }

    public final boolean getLoadGame() {
        // A missing load_game key reads as false, the value getArguments() writes for it.
        return arguments.containsKey("load_game") && (boolean) arguments.get("load_game");
    }

    @Override public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        // Arguments match only when both sides have the same keys and the same values; each
        // key-presence check comes before its value comparison.
        GoToGameAction that = (GoToGameAction) object;
        if (arguments.containsKey("card_amount") != that.arguments.containsKey("card_amount")) {
            return false;
        }
        if (getCardAmount() != that.getCardAmount()) {
            return false;
        }
        if (arguments.containsKey("card_type") != that.arguments.containsKey("card_type")) {
            return false;
        }
        if (getCardType() != that.getCardType()) {
            return false;
        }
        if (arguments.containsKey("load_game") != that.arguments.containsKey("load_game")) {
            return false;
        }
        return getLoadGame() == that.getLoadGame();
    }

    @Override public final int hashCode() {
        // Example: cardAmount 2, cardType 1, loadGame false gives 1, then 33, then 1024, then
        // 31744, and finally 31744 * 31 plus the action id.
        int result = 1;
                result = 31 * result + getCardAmount();
        result = 31 * result + getCardType();
        result = 31 * result + (getLoadGame() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override public final String toString() {
        return "ActionGoToGame(actionId=" + getActionId() + "){" +
                "cardAmount=" + getCardAmount() +
                ", cardType=" + getCardType() +
                ", loadGame=" + getLoadGame() +
                "}";
    }
}
