package unnamed;

import java.util.List;

/** Stands in for kotlin.collections.EmptyList under the callers' name. */
public final class EmptyItemList {
    public static final List<Object> INSTANCE = kotlin.collections.CollectionsKt.emptyList();
}
