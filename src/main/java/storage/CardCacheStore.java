/*
 * Opens a private preferences file named card_cache and exposes it together with the three keys
 * callers use for its entries. It reads and writes nothing itself.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the current game (cards, creation date) and the score records in a preferences file of its own. */
public final class CardCacheStore implements CardStore {
    public final SharedPreferences preferences;
    public final String cardsKey = "cards";
    public final String dateKey = "date";
    public final String scoreKey = "bingo_score";

    public CardCacheStore(Context context) {
        this.preferences = context.getSharedPreferences("card_cache", Context.MODE_PRIVATE);
    }
}
