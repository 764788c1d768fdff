package bingo;

/** What one grid position of a card holds: a number or a blank. */
public interface CellState {
}
