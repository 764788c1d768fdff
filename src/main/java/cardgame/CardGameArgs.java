/*
 * Reads the game screen's navigation arguments from a Bundle once, fails at once when a required
 * key is absent, and exposes the values through getters.
 */
package cardgame;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Arguments of the game screen: card_amount and card_type are required, load_game defaults to false. */
public final class CardGameArgs implements NavArgs {
    private final int cardCount;
    private final int mode;
    private final boolean restored;

    private CardGameArgs(int cardCount, int mode, boolean restored) {
        this.cardCount = cardCount;
        this.mode = mode;
        this.restored = restored;
    }

    public static CardGameArgs fromBundle(Bundle bundle) {
        // Sets the bundle's class loader before any read, so its contents unparcel with this app's
        // classes.
        bundle.setClassLoader(CardGameArgs.class.getClassLoader());
        for (String key : new String[]{"card_amount", "card_type"}) {
            if (!bundle.containsKey(key)) {
                throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
            }
        }
        // load_game may be absent, and then it reads false. The two int keys were checked for
        // presence above.
        return new CardGameArgs(bundle.getInt("card_amount"), bundle.getInt("card_type"), bundle.getBoolean("load_game", false));
    }

    public int getCardCount() {
        return cardCount;
    }

    /** 0 is 75-ball, 1 is 90-ball, -1 when a saved game is loaded. */
    public int getMode() {
        return mode;
    }

    public boolean isRestored() {
        return restored;
    }
}
