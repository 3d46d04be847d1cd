package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** Stands in for the empty map of alignment lines (lost name) that a layout reports: f. */
public final class c00 extends AbstractMap<Object, Integer> {
    public static final c00 f = new c00();

    @Override
    public Set<Entry<Object, Integer>> entrySet() {
        return Collections.emptySet();
    }
}
