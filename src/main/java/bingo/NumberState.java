/*
 * Holds one card number as a cell state. Equality and hash depend only on the number, so equal
 * numbers match as map or set keys.
 */
package bingo;

/** A grid position holding a number. */
public final class NumberState implements CellState {
    public final int number;

    public NumberState(int number) {
        this.number = number;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NumberState && ((NumberState) other).number == number;
    }

    @Override
    public int hashCode() {
        return number;
    }
}
