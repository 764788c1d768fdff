// Stand-in for Play services' GetServiceRequest parcel (ids 1-8, 10-15; written by a_2.b), read by creator kind 21.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.a_2;

import com.google.android.gms.common.api.Scope;

import services.VersionedName;

public final class i_2 extends q3.a_2 {
    public static final Parcelable.Creator<i_2> CREATOR = new a_2(21);
    /** Starting values the reader uses when the scopes or feature arrays are absent. */
    public static final Scope[] J = new Scope[0];
    public static final VersionedName[] K = new VersionedName[0];
    public final int v;
    public final int w;
    public final int x;
    public final String y;
    public final IBinder z;
    public final Scope[] A;
    public final Bundle B;
    public final Account C;
    public final VersionedName[] D;
    public final VersionedName[] E;
    public final boolean F;
    public final int G;
    public final boolean H;
    public final String I;

    public i_2(int v, int w, int x, String y, IBinder z, Scope[] A, Bundle B, Account C, VersionedName[] D, VersionedName[] E, boolean F, int G, boolean H, String I) {
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
        this.I = I;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        a_2.b(this, dest, flags);
    }
}
