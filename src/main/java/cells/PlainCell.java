/*
 * Blank position: a rectangle with nothing to draw.
 */
package cells;

import android.graphics.RectF;

/** A blank cell. */
public final class PlainCell extends Cell {
    public PlainCell(RectF rect) {
        super(rect);
    }
}
