package app.chip;

import android.widget.CompoundButton;

import app.chip.Chip;

/**
 * Forwards checked-state changes to the listener set on the chip.
 */
public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;


    public ChipCheckedListener(final Chip chip) {
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // While chip.onCheckedChangeListenerInternal is null, checked-state changes are dropped instead of forwarded.
        if (chip.onCheckedChangeListenerInternal != null) {
            chip.onCheckedChangeListenerInternal
                .onCheckedChanged(buttonView, isChecked);
        }
    }
}
