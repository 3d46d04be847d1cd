package unnamed;

import java.util.HashMap;

/** Stands in for Compose's CompositionLocalMap: the values provided at a point of composition. */
public final class LocalsMap implements LocalValues {
    private final HashMap<LocalKey, Object> values;

    public LocalsMap() {
        values = new HashMap<>();
    }

    private LocalsMap(HashMap<LocalKey, Object> values) {
        this.values = values;
    }

    public LocalsMap plus(LocalKey key, Object value) {
        HashMap<LocalKey, Object> copy = new HashMap<>(values);
        copy.put(key, value);
        return new LocalsMap(copy);
    }

    /** The provided value, else the key's default. */
    public Object read(LocalKey key) {
        return values.containsKey(key) ? values.get(key) : key.defaultValue();
    }
}
