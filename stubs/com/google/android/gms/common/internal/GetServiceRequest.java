// Stand-in for Play services' GetServiceRequest parcel (ids 1-8, 10-15; written by ParcelCreator.writeGetServiceRequest), read by creator kind 21.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelCreator;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class GetServiceRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new ParcelCreator(21);
    /** Starting values the reader uses when the scopes or feature arrays are absent. */
    public static final Scope[] EMPTY_SCOPES = new Scope[0];
    public static final Feature[] EMPTY_FEATURES = new Feature[0];
    public final int version;
    public final int serviceId;
    public final int clientVersion;
    public final String packageName;
    public final IBinder binder;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final Feature[] features;
    public final Feature[] apiFeatures;
    public final boolean firstFlag;
    public final int libraryVersion;
    public final boolean secondFlag;
    public final String lastText;

    public GetServiceRequest(int version, int serviceId, int clientVersion, String packageName, IBinder binder, Scope[] scopes, Bundle extras, Account account, Feature[] features, Feature[] apiFeatures, boolean firstFlag, int libraryVersion, boolean secondFlag, String lastText) {
        this.version = version;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.packageName = packageName;
        this.binder = binder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.features = features;
        this.apiFeatures = apiFeatures;
        this.firstFlag = firstFlag;
        this.libraryVersion = libraryVersion;
        this.secondFlag = secondFlag;
        this.lastText = lastText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelCreator.writeGetServiceRequest(this, dest, flags);
    }
}
