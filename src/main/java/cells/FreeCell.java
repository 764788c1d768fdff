/*
 * Marks the free position, which carries only its rectangle and no number.
 */
package cells;

import android.graphics.RectF;

/** The free cell, which shows the card's QR code. */
public final class FreeCell extends Cell {
    public FreeCell(RectF rect) {
        super(rect);
    }
}
