package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for the default factory of CompositionLocalSupport's static local (localFactory): it
 * has no default, so reading it unprovided throws.
 */
public final class DefaultFactory implements Function0 {
    public DefaultFactory(int kind) {
    }

    @Override
    public Object invoke() {
        CompositionLocalSupport.throwNotPresent("localFactory");
        return null;
    }
}
