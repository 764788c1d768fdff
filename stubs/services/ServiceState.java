// Stand-in for a Play-services certificate response parcel (flag id 1, name id 2, values ids 3
// and 4), read by creator kind 25.
package services;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ServiceState extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ServiceState> CREATOR = new ParcelCreator(25);
    public final int first;
    public final int second;
    public final String name;
    public final boolean flag;

    public ServiceState(int first, int second, String name, boolean flag) {
        this.first = first;
        this.second = second;
        this.name = name;
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(20293, dest);
        SafeParcelWriter.writeBoolean(dest, 1, flag);
        SafeParcelWriter.writeString(dest, 2, name);
        SafeParcelWriter.writeInt(dest, 3, first);
        SafeParcelWriter.writeInt(dest, 4, second);
        SafeParcelWriter.finishObjectHeader(start, dest);
    }
}
