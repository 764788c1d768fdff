// Stand-in for Play services' TelemetryData parcel (code id 1, method invocations id 2), read by creator kind 14.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.a_2;

import java.util.ArrayList;

import parcelwrite.FieldWriter;

public final class TelemetryData extends q3.a_2 {
    public static final Parcelable.Creator<TelemetryData> CREATOR = new a_2(14);
    public final int code;
    public final ArrayList entries;

    public TelemetryData(int code, ArrayList entries) {
        this.code = code;
        this.entries = entries;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = FieldWriter.beginHeader(20293, dest);
        FieldWriter.writeInt(dest, 1, code);
        FieldWriter.writeTypedList(dest, 2, entries);
        FieldWriter.finishHeader(start, dest);
    }
}
