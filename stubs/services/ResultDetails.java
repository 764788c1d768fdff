// Stand-in for Play services' ConnectionResult parcel (version id 1, code id 2, resolution id 3,
// message id 4), read by creator kind 22.
package services;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.a_2;

import parcelwrite.FieldWriter;

public final class ResultDetails extends q3.a_2 {
    public static final Parcelable.Creator<ResultDetails> CREATOR = new a_2(22);
    public final int version;
    public final int code;
    public final PendingIntent resolution;
    public final String message;

    public ResultDetails(int version, int code, PendingIntent resolution, String message) {
        this.version = version;
        this.code = code;
        this.resolution = resolution;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = FieldWriter.beginHeader(20293, dest);
        FieldWriter.writeInt(dest, 1, version);
        FieldWriter.writeInt(dest, 2, code);
        FieldWriter.writeParcelable(dest, 3, resolution, flags);
        FieldWriter.writeString(dest, 4, message);
        FieldWriter.finishHeader(start, dest);
    }
}
