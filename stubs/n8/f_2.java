// Stands in for kotlin.collections.ArraysKt as R8 named it: Q = plus(T[], T).
package n8;

import kotlin.collections.ArraysKt;

public class f_2 {

    public static Object[] Q(Object[] array, Object element) {
        return ArraysKt.plus(array, element);
    }
}
