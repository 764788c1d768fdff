/*
 * Pairs a card number with its rectangle. The number comes first in the constructor.
 */
package cells;

import android.graphics.RectF;

/** A cell showing a number that can be marked. */
public final class NumberCell extends Cell {
    public final int number;

    public NumberCell(int number, RectF rect) {
        super(rect);
        this.number = number;
    }
}
