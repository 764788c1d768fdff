// Stand-in for a Play-services measurement conditional property parcel (ids 2-12), read by creator kind 27.
package tracking;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.a_2;

import parcelwrite.FieldWriter;

public final class PropertyRecord extends q3.a_2 {
    public static final Parcelable.Creator<PropertyRecord> CREATOR = new a_2(27);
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
        int start = FieldWriter.beginHeader(20293, dest);
        FieldWriter.writeString(dest, 2, firstText);
        FieldWriter.writeString(dest, 3, secondText);
        FieldWriter.writeParcelable(dest, 4, property, flags);
        FieldWriter.writeLong(dest, 5, firstTime);
        FieldWriter.writeBoolean(dest, 6, flag);
        FieldWriter.writeString(dest, 7, thirdText);
        FieldWriter.writeParcelable(dest, 8, firstSource, flags);
        FieldWriter.writeLong(dest, 9, secondTime);
        FieldWriter.writeParcelable(dest, 10, secondSource, flags);
        FieldWriter.writeLong(dest, 11, thirdTime);
        FieldWriter.writeParcelable(dest, 12, thirdSource, flags);
        FieldWriter.finishHeader(start, dest);
    }
}
