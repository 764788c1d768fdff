// Stand-in for a Play-services parcel of a name (id 1) and a count (id 2), read by creator kind 10.
package labels;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.a_2;

import parcelwrite.FieldWriter;

public final class LabelCount extends q3.a_2 {
    public static final Parcelable.Creator<LabelCount> CREATOR = new a_2(10);
    public final String name;
    public final int count;

    public LabelCount(String name, int count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = FieldWriter.beginHeader(20293, dest);
        FieldWriter.writeString(dest, 1, name);
        FieldWriter.writeInt(dest, 2, count);
        FieldWriter.finishHeader(start, dest);
    }
}
