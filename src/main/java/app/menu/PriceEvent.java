/*
 * Menu event carrying a price string, rejected with an exception when null.
 */
package app.menu;

import kotlin.jvm.internal.Intrinsics;

public final class PriceEvent extends MenuEvent {
    public final String price;
    public PriceEvent(String price) {
        Intrinsics.checkNotNullParameter(price, "price");
        this.price = price;
    }
}
