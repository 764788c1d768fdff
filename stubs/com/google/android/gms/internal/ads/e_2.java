// Stand-in for Play services' Api.ClientKey: an identity key for an API's client.
package com.google.android.gms.internal.ads;

public final class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }
}
