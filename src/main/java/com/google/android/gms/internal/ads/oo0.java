/*
 * zza always returns 52, and zzb returns a new po0 wrapped through i5.b_2.W.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements gp0 {
    @Override // com.google.android.gms.internal.ads.gp0
    public final int zza() {
        return 52;
    }

    @Override // com.google.android.gms.internal.ads.gp0
    public final e5.a_2 zzb() {
        return i5.b_2.W(new po0());
    }
}
