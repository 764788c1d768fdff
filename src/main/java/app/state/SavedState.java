/*
 * View saved state that adds one checked flag after the superclass state, stored as an int, 1 or
 * 0.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved view state holding a checked flag.
 */
public final class SavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
    public boolean checked;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Reads in the same order writeToParcel wrote; any value other than 1 reads as false.
        checked = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(checked ? 1 : 0);
    }
}
