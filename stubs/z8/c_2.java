// Stands in for okhttp3.internal.Util as R8 named it: j = immutableListOf, v = toImmutableList (handed on).
package z8;

import java.util.List;

import okhttp3.internal.Util;

public class c_2 {

    @SafeVarargs
    public static <T> List<T> j(T... items) {
        return Util.immutableListOf(items);
    }

    public static <T> List<T> v(List<? extends T> list) {
        return Util.toImmutableList(list);
    }
}
