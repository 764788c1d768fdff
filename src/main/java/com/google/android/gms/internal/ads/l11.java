/*
 * Creates sorted maps: every map returned by t() is a new TreeMap ordered by the comparator passed
 * to the constructor.
 */
package com.google.android.gms.internal.ads;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public final class l11 extends i5.b_2 {
    public final Comparator I;

    public l11(q11 comparator) {
        this.I = comparator;
    }

    @Override // i5.b_2
    public final Map t() {
        return new TreeMap(this.I);
    }
}
