// Stand-in for Material's TextAppearanceFontCallback: told when a requested font arrives or fails.
package app.text;

import android.graphics.Typeface;

public abstract class FontCallback {
    public final int kind;

    public FontCallback(int kind) {
        this.kind = kind;
    }

    public abstract void onTypefaceRequestFailed(int reasonCode);

    public abstract void onTypefaceRetrieved(Typeface typeface, boolean fontWasInCache);
}
