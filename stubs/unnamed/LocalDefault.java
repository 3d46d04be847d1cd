package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for the default factory of CompositionLocalSupport's locals: kind 1 to 5 is
 * localProviderOne to localProviderFive, none of which has a default, so reading one where nothing
 * provides it throws.
 */
public final class LocalDefault implements Function0 {
    private static final String[] NAMES = {"localProviderOne", "localProviderTwo", "localProviderThree",
            "localProviderFour", "localProviderFive"};
    public final int kind;

    public LocalDefault(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        CompositionLocalSupport.throwNotPresent(NAMES[kind - 1]);
        return null;
    }
}
