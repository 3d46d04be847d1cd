package unnamed;

import java.util.Set;

public abstract class IntArraySets {
    public static Set<int[]> newIntArraySet() {
        return new java.util.LinkedHashSet<>();
    }
}
