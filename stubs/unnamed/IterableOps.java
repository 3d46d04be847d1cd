package unnamed;

import java.util.Collection;

/** Stands in for kotlin.collections' collectionSizeOrDefault: a collection's size, else 10. */
public final class IterableOps {
    public static int sizeOrDefault(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
