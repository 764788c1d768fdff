// Stands in for Kotlin stdlib's collectionSizeOrDefault (R8-renamed): a collection's size, else 10.
package iterables;

import java.util.Collection;

public final class CollectionSizes {
    public static int collectionSizeOrDefault(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
