// Stand-in for an ads-library listener told of a target, its index and its offset.
package com.google.android.gms.internal.ads;

public interface fl1 {
    void o(dl1 target, int index, long offsetMicros);
}
