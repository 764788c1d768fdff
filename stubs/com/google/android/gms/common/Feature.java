// Stand-in for Play services' Feature parcel (name id 1, old version id 2, version id 3, -1 when
// unset), read by creator kind 23.
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Feature extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Feature> CREATOR = new ParcelCreator(23);
    public final int oldVersion;
    public final long version;
    public final String name;

    public Feature(int oldVersion, long version, String name) {
        this.oldVersion = oldVersion;
        this.version = version;
        this.name = name;
    }

    /** The version, or the old version when none was set. */
    public long getVersion() {
        return version == -1 ? oldVersion : version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(20293, dest);
        SafeParcelWriter.writeString(dest, 1, name);
        SafeParcelWriter.writeInt(dest, 2, oldVersion);
        SafeParcelWriter.writeLong(dest, 3, version);
        SafeParcelWriter.finishObjectHeader(start, dest);
    }

    /**
     * There is no equals or hashCode here, so features compare by identity, whereas Play services'
     * Feature compares name and version.
     */
    @Override
    public String toString() {
        return name + "/" + getVersion();
    }
}
