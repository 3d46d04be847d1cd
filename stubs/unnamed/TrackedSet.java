package unnamed;

import java.util.HashMap;
import java.util.Set;

/** Stands in for Compose runtime's scope map: each observed value with the scopes observing it. */
public final class TrackedSet {
    public final HashMap<Object, Set<Object>> map = new HashMap<>();

    public boolean contains(Object value) {
        return map.containsKey(value);
    }

    public void remove(Object value) {
        map.remove(value);
    }
}
