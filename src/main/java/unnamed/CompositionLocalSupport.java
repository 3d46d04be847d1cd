package unnamed;

public abstract class CompositionLocalSupport {
    public static final LocalKey localProviderOne;
    public static final LocalKey localProviderTwo;
    public static final StaticLocalKey localFactory;
    public static final LocalKey localProviderThree;
    public static final LocalKey localProviderFour;
    public static final LocalKey localProviderFive;

    static {
        LocalDefault firstDefault = new LocalDefault(1);
        localProviderOne = new LocalKey(firstDefault, 0);
        LocalDefault secondDefault = new LocalDefault(2);
        localProviderTwo = new LocalKey(secondDefault, 1);
        DefaultFactory factory = new DefaultFactory(4);
        localFactory = new StaticLocalKey(factory);
        LocalDefault thirdDefault = new LocalDefault(3);
        localProviderThree = new LocalKey(thirdDefault, 1);
        LocalDefault fourthDefault = new LocalDefault(4);
        localProviderFour = new LocalKey(fourthDefault, 1);
        LocalDefault fifthDefault = new LocalDefault(5);
        localProviderFive = new LocalKey(fifthDefault, 1);
    }

    /**
     * Always throws; name "LocalX" gives "CompositionLocal LocalX not present".
     */
    public static final void throwNotPresent(String name) {
        throw new IllegalStateException(("CompositionLocal " + name + " not present").toString());
    }
}
