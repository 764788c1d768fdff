// Stand-in for Play services' TelemetryData parcel (code id 1, method invocations id 2), read by creator kind 14.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TelemetryData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TelemetryData> CREATOR = new ParcelCreator(14);
    public final int code;
    public final ArrayList entries;

    public TelemetryData(int code, ArrayList entries) {
        this.code = code;
        this.entries = entries;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(20293, dest);
        SafeParcelWriter.writeInt(dest, 1, code);
        SafeParcelWriter.writeTypedList(dest, 2, entries);
        SafeParcelWriter.finishObjectHeader(start, dest);
    }
}
