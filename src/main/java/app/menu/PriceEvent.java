package app.menu;

/**
 * Menu event that carries a price string, stored exactly as given.
 */
public final class PriceEvent extends MenuEvent {
    public final String price;
    public PriceEvent(String price) {
        u7.b_2.k("price", price);
        this.price = price;
    }
}
