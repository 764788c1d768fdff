/*
 * Menu event carrying the chosen card amount and card type.
 */
package app.menu;

public final class CardSelection extends MenuEvent {
    public final int cardAmount;
    public final int cardType;
    public CardSelection(int i, int j) {
        cardAmount = i;
        cardType = j;
    }
}
