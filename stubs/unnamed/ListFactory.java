package unnamed;

import java.util.List;

/** Stands in for kotlin.collections' listOf(element): a list of the one element. */
public final class ListFactory {
    public static <T> List<T> single(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
