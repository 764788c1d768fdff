// Stands in for Kotlin stdlib kotlin.collections.CollectionsKt members (toList, toMutableList, chunked,
// joinToString, toSet) under an R8 name; null prefix/postfix mean none, the last two arguments are unused.
package iterables;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class CollectionFunctions {
    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> ArrayList<T> toMutableList(Iterable<? extends T> items) {
        return new ArrayList<>(CollectionsKt.toList(items));
    }

    public static <T> ArrayList<List<T>> chunked(Iterable<? extends T> items, int size) {
        return new ArrayList<>(CollectionsKt.chunked(items, size));
    }

    public static <T> String joinToString(Iterable<? extends T> items, CharSequence separator, CharSequence prefix,
                                          CharSequence postfix, Object unused, int mask) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", null);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }
}
