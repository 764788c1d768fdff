package app.menu;

/**
 * What the menu view model asks the menu screen to do: CardSelection, PriceEvent or Dismissed.
 */
public abstract class MenuEvent {
}
