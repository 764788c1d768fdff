// Stand-in for Material's TextDrawableHelper: measures a drawable's text and keeps the font
// callback that marks the width dirty when a font arrives.
package app.state;

import android.text.TextPaint;

import java.lang.ref.WeakReference;

import app.chip.ChipFontCallback;

public final class TextHelper {
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public final ChipFontCallback fontCallback;
    public WeakReference delegate;
    public boolean dirty = true;

    public TextHelper(TextDelegate delegate) {
        this.delegate = new WeakReference(delegate);
        this.fontCallback = new ChipFontCallback(1, this);
    }

    public float textWidth(CharSequence text) {
        return text == null ? 0f : paint.measureText(text, 0, text.length());
    }
}
