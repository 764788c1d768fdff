// Stand-in for a Play-services measurement conditional property parcel (ids 2-12), read by creator kind 27.
package tracking;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PropertyRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PropertyRecord> CREATOR = new ParcelCreator(27);
    public final String firstText;
    public final String secondText;
    public final PropertyValue property;
    public final long firstTime;
    public final boolean flag;
    public final String thirdText;
    public final CallbackSource firstSource;
    public final long secondTime;
    public final CallbackSource secondSource;
    public final long thirdTime;
    public final CallbackSource thirdSource;

    public PropertyRecord(String firstText, String secondText, PropertyValue property, long firstTime, boolean flag, String thirdText, CallbackSource firstSource, long secondTime, CallbackSource secondSource, long thirdTime, CallbackSource thirdSource) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.property = property;
        this.firstTime = firstTime;
        this.flag = flag;
        this.thirdText = thirdText;
        this.firstSource = firstSource;
        this.secondTime = secondTime;
        this.secondSource = secondSource;
        this.thirdTime = thirdTime;
        this.thirdSource = thirdSource;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(20293, dest);
        SafeParcelWriter.writeString(dest, 2, firstText);
        SafeParcelWriter.writeString(dest, 3, secondText);
        SafeParcelWriter.writeParcelable(dest, 4, property, flags);
        SafeParcelWriter.writeLong(dest, 5, firstTime);
        SafeParcelWriter.writeBoolean(dest, 6, flag);
        SafeParcelWriter.writeString(dest, 7, thirdText);
        SafeParcelWriter.writeParcelable(dest, 8, firstSource, flags);
        SafeParcelWriter.writeLong(dest, 9, secondTime);
        SafeParcelWriter.writeParcelable(dest, 10, secondSource, flags);
        SafeParcelWriter.writeLong(dest, 11, thirdTime);
        SafeParcelWriter.writeParcelable(dest, 12, thirdSource, flags);
        SafeParcelWriter.finishObjectHeader(start, dest);
    }
}
