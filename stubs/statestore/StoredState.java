// Stand-in for a bundled library's saved state (a Bundle of values), read by creator kind 3.
package statestore;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

public class StoredState implements Parcelable {
    public static final Parcelable.Creator<StoredState> CREATOR = new ParcelCreator(3);
    public final Bundle state;

    public StoredState(Parcel parcel) {
        state = parcel.readBundle(StoredState.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
