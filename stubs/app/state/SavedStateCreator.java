// Stand-in for the Parcelable creator of the bundled widget state that app.state.SavedState copies.
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        return new SavedState(parcel, loader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new SavedState(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new SavedState[size];
    }
}
