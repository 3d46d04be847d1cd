package unnamed;

/** Stands in for the libraries' throw helpers: each call throws what its name says. */
public final class Errors {
    public static void fail(String message) {
        ThrowHelpers.failWith(message);
    }

    public static void notImplemented() {
        ThrowHelpers.notImplemented();
    }
}
