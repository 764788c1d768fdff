// Stand-in for AppCompat spinner's SavedState (a drop-down shown flag), read by creator kind 2.
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

public class SpinnerSavedState implements Parcelable {
    public static final Parcelable.Creator<SpinnerSavedState> CREATOR = new ParcelCreator(2);
    public final boolean showDropdown;

    public SpinnerSavedState(Parcel parcel) {
        // Reads only the flag byte; AppCompat's SavedState first reads its View.BaseSavedState
        // part.
        showDropdown = parcel.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (showDropdown ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
