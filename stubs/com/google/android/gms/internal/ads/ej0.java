// Stands in for an R8-outlined arithmetic helper of the ads library (no library member): (a - b) * c + d.
package com.google.android.gms.internal.ads;

public final class ej0 {
    public static float j(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
