/*
 * Reacts to asynchronous font loading in one of two modes chosen by kind. With kind 0 the target
 * is a Chip: a retrieved font makes the chip set its text again, then request layout and redraw,
 * and a failed retrieval does nothing. With any other kind the target is a TextHelper: a failure,
 * or a success with a font not taken from cache, marks the helper dirty and, when its delegate is
 * still present, tells that drawable the font changed and invalidates it.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

import app.chip.Chip;

import app.state.TextDelegate;
import app.state.TextHelper;

/**
 * Font callback that refreshes a chip's text (kind 0) or marks a text helper dirty and redraws its drawable.
 */
public final class ChipFontCallback extends TextAppearanceFontCallback {
    public final Object target;
    public final int kind;

    /**
     * kind must agree with the target's type (0 needs a Chip, anything else a TextHelper), or the
     * casts below throw ClassCastException.
     */
    public ChipFontCallback(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFontRetrievalFailed(final int reasonCode) {
         switch (kind) {
             case 0:     {
                 break;
             }
             default:     {
                 ((TextHelper)target).dirty = true;
                 // When get() returns null only the dirty flag is set and nothing is redrawn.
                 TextDelegate delegate = (TextDelegate) ((TextHelper)target).delegate.get();
                 if (delegate != null) {
                     ((ChipContentDrawable) delegate).onFontChanged();
                     ((ChipContentDrawable) delegate).invalidateSelf();
                 }
                 break;
             }
         }
    }

    @Override
    public void onFontRetrieved(final Typeface typeface, final boolean fontWasInCache) {
        switch (kind) {
            case 0:     {
                Chip chip = ((Chip) target);
                ChipContentDrawable drawable = chip.chipDrawable;
                // If the drawable shows its own text, that text is pushed back into the chip;
                // otherwise the chip's current text is set again, so the new typeface is applied
                // and measured.
                CharSequence text = drawable.showText ? drawable.text : chip.getText();
                chip.setText(text);
                chip.requestLayout();
                chip.invalidate();
                break;
            }
            default:     {
                // A font served from cache skips the dirty flag and redraw, so only a freshly
                // loaded font triggers them.
                if (!fontWasInCache) {
                    ((TextHelper)target).dirty = true;
                    TextDelegate delegate = (TextDelegate) ((TextHelper)target).delegate.get();
                    if (delegate != null) {
                        ((ChipContentDrawable) delegate).onFontChanged();
                        ((ChipContentDrawable) delegate).invalidateSelf();
                    }
                }
                break;
            }
        }
    }
}
