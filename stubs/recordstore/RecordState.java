// Stand-in for a grid layout manager's saved state (anchor position and per-span offsets), read by creator kind 6.
package recordstore;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

public class RecordState implements Parcelable {
    public static final Parcelable.Creator<RecordState> CREATOR = new ParcelCreator(6);
    public final int position;
    public final int[] spanOffsets;

    public RecordState(Parcel parcel) {
        position = parcel.readInt();
        spanOffsets = parcel.createIntArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeIntArray(spanOffsets);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
