/*
 * Holds shared composition-local keys, built once in the static initializer, each with its own
 * default provider, plus a helper that throws IllegalStateException naming a local that is not
 * present.
 */
package unnamed;

public abstract class CompositionLocalSupport {
    public static final LocalKey localProviderOne;
    public static final LocalKey localProviderTwo;
    public static final StaticLocalKey localFactory;
    public static final LocalKey localProviderThree;
    public static final LocalKey localProviderFour;
    public static final LocalKey localProviderFive;

    static {
        localProviderOne = new LocalKey(new LocalDefault(1), 0);
        localProviderTwo = new LocalKey(new LocalDefault(2), 1);
        localFactory = new StaticLocalKey(new DefaultFactory(4));
        localProviderThree = new LocalKey(new LocalDefault(3), 1);
        localProviderFour = new LocalKey(new LocalDefault(4), 1);
        localProviderFive = new LocalKey(new LocalDefault(5), 1);
    }

    /**
     * Always throws, with the message "CompositionLocal <name> not present"; it never returns
     * normally.
     */
    public static final void throwNotPresent(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
