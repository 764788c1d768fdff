// Stand-in for Play services' Scope parcel (version id 1, scope uri id 2), read by creator kind 12.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Play services' Scope rejects a null or empty uri; this constructor takes any value.
 */
public final class Scope extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new ParcelCreator(12);
    public final int versionCode;
    public final String scopeUri;

    public Scope(int versionCode, String scopeUri) {
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(20293, dest);
        SafeParcelWriter.writeInt(dest, 1, versionCode);
        SafeParcelWriter.writeString(dest, 2, scopeUri);
        SafeParcelWriter.finishObjectHeader(start, dest);
    }
}
