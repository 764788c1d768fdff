// Stand-in for Material's Chip (its fields are private there): a check box with a ChipContentDrawable
// background chipDrawable, whose checked changes go to onCheckedChangeListenerInternal through
// ChipCheckedListener and whose outline comes from ChipOutlineProvider.
package app.chip;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class Chip extends CheckBox {
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListenerInternal;
    public ChipContentDrawable chipDrawable;

    public Chip(Context context) {
        super(context);
        chipDrawable = new ChipContentDrawable();
        setBackground(chipDrawable);
        super.setOnCheckedChangeListener(new ChipCheckedListener(this));
        setOutlineProvider(new ChipOutlineProvider(this));
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        onCheckedChangeListenerInternal = listener;
    }
}
