// Stand-in for a Play-services certificate query parcel (name id 1, flags ids 2, 3, 5, binder
// id 4), read by creator kind 24.
package services;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BinderOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BinderOptions> CREATOR = new ParcelCreator(24);
    public final String name;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final IBinder binder;
    public final boolean thirdFlag;

    public BinderOptions(String name, boolean firstFlag, boolean secondFlag, IBinder binder, boolean thirdFlag) {
        this.name = name;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.binder = binder;
        this.thirdFlag = thirdFlag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(20293, dest);
        SafeParcelWriter.writeString(dest, 1, name);
        SafeParcelWriter.writeBoolean(dest, 2, firstFlag);
        SafeParcelWriter.writeBoolean(dest, 3, secondFlag);
        SafeParcelWriter.writeBinder(dest, 4, binder);
        SafeParcelWriter.writeBoolean(dest, 5, thirdFlag);
        SafeParcelWriter.finishObjectHeader(start, dest);
    }
}
