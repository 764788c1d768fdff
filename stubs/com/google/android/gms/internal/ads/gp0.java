// Stand-in for an ads-library interface: a code and a future value.
package com.google.android.gms.internal.ads;

public interface gp0 {
    int zza();

    e5.a_2 zzb();
}
