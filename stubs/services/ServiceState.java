// Stand-in for a Play-services certificate response parcel (flag id 1, name id 2, values ids 3
// and 4), read by creator kind 25.
package services;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.a_2;

import parcelwrite.FieldWriter;

public final class ServiceState extends q3.a_2 {
    public static final Parcelable.Creator<ServiceState> CREATOR = new a_2(25);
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
        int start = FieldWriter.beginHeader(20293, dest);
        FieldWriter.writeBoolean(dest, 1, flag);
        FieldWriter.writeString(dest, 2, name);
        FieldWriter.writeInt(dest, 3, first);
        FieldWriter.writeInt(dest, 4, second);
        FieldWriter.finishHeader(start, dest);
    }
}
