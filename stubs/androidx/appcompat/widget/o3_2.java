// Stand-in for a bundled Parcelable creator merged under this name; kind 8 reads app.state.SavedState.
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.SavedState;

public final class o3_2 implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public o3_2(int kind) {
        this.kind = kind;
    }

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
