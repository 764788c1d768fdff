// Stand-in for a list layout manager's saved state (anchor position, offset, from-end flag), read by creator kind 5.
package recordstore;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

public class RecordSnapshot implements Parcelable {
    public static final Parcelable.Creator<RecordSnapshot> CREATOR = new ParcelCreator(5);
    public final int position;
    public final int offset;
    public final boolean fromEnd;

    public RecordSnapshot(Parcel parcel) {
        position = parcel.readInt();
        offset = parcel.readInt();
        fromEnd = parcel.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeInt(offset);
        dest.writeInt(fromEnd ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
