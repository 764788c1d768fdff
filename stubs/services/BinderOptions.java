// Stand-in for a Play-services certificate query parcel (name id 1, flags ids 2, 3, 5, binder
// id 4), read by creator kind 24.
package services;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.a_2;

import parcelwrite.FieldWriter;

public final class BinderOptions extends q3.a_2 {
    public static final Parcelable.Creator<BinderOptions> CREATOR = new a_2(24);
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
        int start = FieldWriter.beginHeader(20293, dest);
        FieldWriter.writeString(dest, 1, name);
        FieldWriter.writeBoolean(dest, 2, firstFlag);
        FieldWriter.writeBoolean(dest, 3, secondFlag);
        FieldWriter.writeBinder(dest, 4, binder);
        FieldWriter.writeBoolean(dest, 5, thirdFlag);
        FieldWriter.finishHeader(start, dest);
    }
}
