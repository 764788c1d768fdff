// Stand-in for Play services' ResolveAccountRequest parcel (ids 1-4), read by creator kind 16.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ResolveAccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new ParcelCreator(16);
    public final int version;
    public final Account account;
    public final int mode;
    public final GoogleSignInAccount signInAccount;

    public ResolveAccountRequest(int version, Account account, int mode, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.mode = mode;
        this.signInAccount = signInAccount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(20293, dest);
        SafeParcelWriter.writeInt(dest, 1, version);
        SafeParcelWriter.writeParcelable(dest, 2, account, flags);
        SafeParcelWriter.writeInt(dest, 3, mode);
        SafeParcelWriter.writeParcelable(dest, 4, signInAccount, flags);
        SafeParcelWriter.finishObjectHeader(start, dest);
    }
}
