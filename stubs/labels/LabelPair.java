// Stand-in for a Play-services parcel of two strings (ids 1 and 2), read by creator kind 9.
package labels;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LabelPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LabelPair> CREATOR = new ParcelCreator(9);
    public final String first;
    public final String second;

    public LabelPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(20293, dest);
        SafeParcelWriter.writeString(dest, 1, first);
        SafeParcelWriter.writeString(dest, 2, second);
        SafeParcelWriter.finishObjectHeader(start, dest);
    }
}
