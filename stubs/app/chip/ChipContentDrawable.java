// Stand-in for Material's ChipDrawable: a pill-shaped background that can draw the chip's text.
package app.chip;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;

import app.state.TextDelegate;
import app.state.TextHelper;

public class ChipContentDrawable extends android.graphics.drawable.Drawable implements TextDelegate {
    public final TextHelper textHelper = new TextHelper(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean showText;
    public CharSequence text;
    public float textWidth;

    public ChipContentDrawable() {
        paint.setColor(0xFFE0E0E0);
    }

    /** Re-measures the text with the current font. */
    public void onFontChanged() {
        textWidth = textHelper.textWidth(text);
        textHelper.dirty = false;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = bounds.height() / 2f;
        canvas.drawRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, radius, radius, paint);
        if (showText && text != null) {
            canvas.drawText(text, 0, text.length(), bounds.exactCenterX() - textWidth / 2f, bounds.exactCenterY(), textHelper.paint);
        }
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(getBounds(), getBounds().height() / 2f);
        // Alpha is fixed at 1 even after setAlpha; Material's ChipDrawable sets getAlpha() / 255.
        outline.setAlpha(1f);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
