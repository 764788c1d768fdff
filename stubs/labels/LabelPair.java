// Stand-in for a Play-services parcel of two strings (ids 1 and 2), read by creator kind 9.
package labels;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.a_2;

import parcelwrite.FieldWriter;

public final class LabelPair extends q3.a_2 {
    public static final Parcelable.Creator<LabelPair> CREATOR = new a_2(9);
    public final String first;
    public final String second;

    public LabelPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = FieldWriter.beginHeader(20293, dest);
        FieldWriter.writeString(dest, 1, first);
        FieldWriter.writeString(dest, 2, second);
        FieldWriter.finishHeader(start, dest);
    }
}
