// Stand-in for an ads-library value class (the result oo0 hands out).
package com.google.android.gms.internal.ads;

public final class po0 {
}
