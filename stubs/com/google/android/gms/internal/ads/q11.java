// Stand-in for a comparator of the ads library: natural order.
package com.google.android.gms.internal.ads;

import java.util.Comparator;

public final class q11 implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        return ((Comparable) first).compareTo(second);
    }
}
