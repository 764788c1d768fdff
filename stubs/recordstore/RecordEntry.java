// Stand-in for a grid layout manager's full-span item (position, gap direction, gaps), read by creator kind 7.
package recordstore;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

public class RecordEntry implements Parcelable {
    public static final Parcelable.Creator<RecordEntry> CREATOR = new ParcelCreator(7);
    public final int position;
    public final int gapDirection;
    public final int[] gaps;

    public RecordEntry(Parcel parcel) {
        position = parcel.readInt();
        gapDirection = parcel.readInt();
        // Unlike RecyclerView's FullSpanItem, which reads an unwanted-gap flag here, the gaps
        // follow directly.
        gaps = parcel.createIntArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeInt(gapDirection);
        dest.writeIntArray(gaps);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
