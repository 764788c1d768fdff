// Stand-in for a Play-services parcel of a name (id 1) and a count (id 2), read by creator kind 10.
package labels;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LabelCount extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LabelCount> CREATOR = new ParcelCreator(10);
    public final String name;
    public final int count;

    public LabelCount(String name, int count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(20293, dest);
        SafeParcelWriter.writeString(dest, 1, name);
        SafeParcelWriter.writeInt(dest, 2, count);
        SafeParcelWriter.finishObjectHeader(start, dest);
    }
}
