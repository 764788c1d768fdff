// Stand-in for Play services' RootTelemetryConfiguration parcel (ids 1-5), read by creator kind 18.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.a_2;

import parcelwrite.FieldWriter;

public final class RootTelemetryConfiguration extends q3.a_2 {
    public static final Parcelable.Creator<RootTelemetryConfiguration> CREATOR = new a_2(18);
    public final int version;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int firstValue;
    public final int secondValue;

    public RootTelemetryConfiguration(int version, boolean firstFlag, boolean secondFlag, int firstValue, int secondValue) {
        this.version = version;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = FieldWriter.beginHeader(20293, dest);
        FieldWriter.writeInt(dest, 1, version);
        FieldWriter.writeBoolean(dest, 2, firstFlag);
        FieldWriter.writeBoolean(dest, 3, secondFlag);
        FieldWriter.writeInt(dest, 4, firstValue);
        FieldWriter.writeInt(dest, 5, secondValue);
        FieldWriter.finishHeader(start, dest);
    }
}
