/*
 * Rebuilds the card-limit dialog's navigation arguments from a Bundle, holding one non-null price
 * string in a map that only fromBundle fills and that getPrice, equals, hashCode and toString read
 * back.
 */
package app.qrdialog;

import android.os.Bundle;

import java.util.HashMap;

public final class CardLimitDialogArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap();

    public static CardLimitDialogArgs fromBundle(Bundle bundle) {
        CardLimitDialogArgs cardLimitDialogArgs = new CardLimitDialogArgs();
        bundle.setClassLoader(CardLimitDialogArgs.class.getClassLoader());
        // A missing key and a key mapped to null fail separately, each with its own
        // IllegalArgumentException, so a returned instance always holds a non-null price.
        if (!bundle.containsKey("price")) {
            throw new IllegalArgumentException("Required argument \"price\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("price");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"price\" is marked as non-null but was passed a null value.");
        }
        cardLimitDialogArgs.arguments.put("price", string);
        return cardLimitDialogArgs;
    }

    public final String getPrice() {
        return (String) this.arguments.get("price");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CardLimitDialogArgs.class != obj.getClass()) {
            return false;
        }
        CardLimitDialogArgs cardLimitDialogArgs = (CardLimitDialogArgs) obj;
        // Two instances differ if only one map holds the key; otherwise prices compare by equals,
        // with null matching null.
        if (this.arguments.containsKey("price") != cardLimitDialogArgs.arguments.containsKey("price")) {
            return false;
        }
        return getPrice() == null ? cardLimitDialogArgs.getPrice() == null : getPrice().equals(cardLimitDialogArgs.getPrice());
    }

    @Override
    public final int hashCode() {
        // For example, price "5" gives 31 + 53 = 84, since "5".hashCode() is 53.
        return 31 + (getPrice() != null ? getPrice().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CardLimitDialogArgs{price=" + getPrice() + "}";
    }
}
