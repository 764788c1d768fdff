// Stand-in for a Play-services parcel of a name (id 1), a binder (id 2) and two flags (ids 3, 4),
// read by creator kind 26.
package services;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NamedBinder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedBinder> CREATOR = new ParcelCreator(26);
    public final String name;
    public final IBinder binder;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public NamedBinder(String name, IBinder binder, boolean firstFlag, boolean secondFlag) {
        this.name = name;
        this.binder = binder;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(20293, dest);
        SafeParcelWriter.writeString(dest, 1, name);
        SafeParcelWriter.writeBinder(dest, 2, binder);
        SafeParcelWriter.writeBoolean(dest, 3, firstFlag);
        SafeParcelWriter.writeBoolean(dest, 4, secondFlag);
        SafeParcelWriter.finishObjectHeader(start, dest);
    }
}
