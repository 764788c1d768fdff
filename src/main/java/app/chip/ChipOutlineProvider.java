package app.chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.chip.Chip;

/**
 * OutlineProvider implementation for a Chip object.
 */
public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;


    public ChipOutlineProvider(final Chip chip) {
        this.chip = chip;
    }

    @Override
    public void getOutline(final View view, final Outline outline) {
        // When chip.chipDrawable is null there is no shape to outline. An alpha of 0 keeps the outline from
        // casting a visible shadow.
        if (chip.chipDrawable != null) {
            chip.chipDrawable
                .getOutline(outline);
        }
        else {
            outline.setAlpha(0.0f);
        }
    }
}
