package unnamed;

import java.util.List;

/** Stands in for kotlin.collections.EmptyList: INSTANCE is Kotlin's empty list. */
public final class EmptyItemList {
    public static final List<Object> INSTANCE = kotlin.collections.CollectionsKt.emptyList();
}
