package unnamed;

import java.util.NoSuchElementException;

/** Stands in for the libraries' shared throw helpers: each call throws what its name says. */
public final class ThrowHelpers {
    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void causedError(String prefix, String name, Throwable cause) {
        throw new RuntimeException(prefix + name, cause);
    }

    public static void error() {
        throw new IllegalStateException();
    }

    public static void failWith(String message) {
        throw new IllegalStateException(message);
    }

    public static void failWithValue(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    /** A damaged file: thrown as the IOException the readers declare, unchecked at this call. */
    public static void formatError(String message) {
        ThrowHelpers.<RuntimeException>sneakyThrow(new java.io.IOException(message));
    }

    public static void notImplemented() {
        throw new kotlin.NotImplementedError();
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
