/*
 * Rebuilds the regenerate dialog's navigation arguments from a Bundle, storing the required
 * card_amount int boxed in a map that getCardAmount, equals, hashCode and toString read back.
 */
package app.qrdialog;

import android.os.Bundle;

import java.util.HashMap;

public final class CardRegenerateDialogArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap();

    public static CardRegenerateDialogArgs fromBundle(Bundle bundle) {
        CardRegenerateDialogArgs cardRegenerateDialogArgs = new CardRegenerateDialogArgs();
        bundle.setClassLoader(CardRegenerateDialogArgs.class.getClassLoader());
        if (!bundle.containsKey("card_amount")) {
            throw new IllegalArgumentException("Required argument \"card_amount\" is missing and does not have an android:defaultValue");
        }
        // Only the key's presence is checked; Bundle.getInt returns 0 when the stored value is not
        // an int, so that case yields an amount of 0 instead of an error.
        cardRegenerateDialogArgs.arguments.put("card_amount", Integer.valueOf(bundle.getInt("card_amount")));
        return cardRegenerateDialogArgs;
    }

    public final int getCardAmount() {
        return ((Integer) this.arguments.get("card_amount")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CardRegenerateDialogArgs.class != obj.getClass()) {
            return false;
        }
        CardRegenerateDialogArgs cardRegenerateDialogArgs = (CardRegenerateDialogArgs) obj;
        return this.arguments.containsKey("card_amount") == cardRegenerateDialogArgs.arguments.containsKey("card_amount") && getCardAmount() == cardRegenerateDialogArgs.getCardAmount();
    }

    @Override
    public final int hashCode() {
        // A card_amount of 4 gives 31 + 4 = 35; plain int addition wraps for amounts near
        // Integer.MAX_VALUE.
        return 31 + getCardAmount();
    }

    @Override
    public final String toString() {
        return "CardRegenerateDialogArgs{cardAmount=" + getCardAmount() + "}";
    }
}
