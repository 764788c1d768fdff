/*
 * A single shared constant that encode writes, and decode reads back, as '-'.
 */
package bingo;

/** A grid position with no number. */
public enum BlankMarker implements CellState {
    INSTANCE
}
