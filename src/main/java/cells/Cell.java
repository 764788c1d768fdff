/*
 * Base of the drawn cell types, holding the rectangle each one occupies. The RectF is kept as
 * passed in.
 */
package cells;

import android.graphics.RectF;

/** One drawn cell of the card view and where it sits. */
public abstract class Cell {
    private final RectF rect;

    protected Cell(RectF rect) {
        this.rect = rect;
    }

    public RectF getRect() {
        return rect;
    }
}
