/*
 * Header cell that pairs its rectangle with the letter text drawn there.
 */
package cells;

import android.graphics.RectF;

/** A header cell showing one letter. */
public final class LabelCell extends Cell {
    public final String label;

    public LabelCell(RectF rect, String label) {
        super(rect);
        this.label = label;
    }
}
