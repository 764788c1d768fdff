// Stands in for Kotlin stdlib kotlin.collections.ArraysKt members (asList, toList) under an R8 name.
package arrays;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }

    public static <T> List<T> toList(T[] array) {
        return ArraysKt.toList(array);
    }
}
