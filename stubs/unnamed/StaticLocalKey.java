package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for Compose's static CompositionLocal key: a LocalKey whose readers are not tracked. */
public final class StaticLocalKey extends LocalKey {
    public StaticLocalKey(Function0 defaultFactory) {
        super(defaultFactory, 0);
    }
}
