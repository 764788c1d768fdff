// Stand-in for Play services' ResolveAccountRequest parcel (ids 1-4), read by creator kind 16.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.a_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import parcelwrite.FieldWriter;

public final class ResolveAccountRequest extends q3.a_2 {
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new a_2(16);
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
        int start = FieldWriter.beginHeader(20293, dest);
        FieldWriter.writeInt(dest, 1, version);
        FieldWriter.writeParcelable(dest, 2, account, flags);
        FieldWriter.writeInt(dest, 3, mode);
        FieldWriter.writeParcelable(dest, 4, signInAccount, flags);
        FieldWriter.finishHeader(start, dest);
    }
}
