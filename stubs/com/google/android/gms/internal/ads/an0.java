// Stand-in for an ads-library callback interface that takes one listener.
package com.google.android.gms.internal.ads;

public interface an0 {
    void zza(Object listener);
}
