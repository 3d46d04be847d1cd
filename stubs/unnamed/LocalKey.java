package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for Compose's CompositionLocal key: a composer reads the provided value, or the
 * default from the key's factory where none is provided.
 */
public class LocalKey {
    public final Function0 defaultFactory;

    /** The int that the callers pass along with the factory is read by nothing here. */
    public LocalKey(Function0 defaultFactory, int flags) {
        this.defaultFactory = defaultFactory;
    }

    public Object defaultValue() {
        return defaultFactory.invoke();
    }
}
