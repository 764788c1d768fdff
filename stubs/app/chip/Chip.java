// Stand-in for Material's Chip (its fields are private there): a check box with a ChipContentDrawable
// background z, whose checked changes go to the listener D through ChipCheckedListener and whose
// outline comes from ChipOutlineProvider.
package app.chip;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class Chip extends CheckBox {
    public CompoundButton.OnCheckedChangeListener D;
    public ChipContentDrawable z;

    public Chip(Context context) {
        super(context);
        z = new ChipContentDrawable();
        setBackground(z);
        super.setOnCheckedChangeListener(new ChipCheckedListener(this));
        setOutlineProvider(new ChipOutlineProvider(this));
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        D = listener;
    }
}
