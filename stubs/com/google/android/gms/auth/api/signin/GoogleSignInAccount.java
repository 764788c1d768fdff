// Stand-in for Play services' GoogleSignInAccount parcel (ids 1-12), read by creator kind 11.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Exposes public fields and a public constructor, where Play services' GoogleSignInAccount has
 * getters such as getId and getEmail.
 */
public final class GoogleSignInAccount extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new ParcelCreator(11);
    public final int versionCode;
    public final String id;
    public final String idToken;
    public final String email;
    public final String displayName;
    public final Uri photoUrl;
    public final String serverAuthCode;
    public final long expirationTime;
    public final String obfuscatedId;
    public final ArrayList scopes;
    public final String givenName;
    public final String familyName;

    public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUrl, String serverAuthCode, long expirationTime, String obfuscatedId, ArrayList scopes, String givenName, String familyName) {
        this.versionCode = versionCode;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTime = expirationTime;
        this.obfuscatedId = obfuscatedId;
        this.scopes = scopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(20293, dest);
        SafeParcelWriter.writeInt(dest, 1, versionCode);
        SafeParcelWriter.writeString(dest, 2, id);
        SafeParcelWriter.writeString(dest, 3, idToken);
        SafeParcelWriter.writeString(dest, 4, email);
        SafeParcelWriter.writeString(dest, 5, displayName);
        SafeParcelWriter.writeParcelable(dest, 6, photoUrl, flags);
        SafeParcelWriter.writeString(dest, 7, serverAuthCode);
        SafeParcelWriter.writeLong(dest, 8, expirationTime);
        SafeParcelWriter.writeString(dest, 9, obfuscatedId);
        SafeParcelWriter.writeTypedList(dest, 10, scopes);
        SafeParcelWriter.writeString(dest, 11, givenName);
        SafeParcelWriter.writeString(dest, 12, familyName);
        SafeParcelWriter.finishObjectHeader(start, dest);
    }
}
