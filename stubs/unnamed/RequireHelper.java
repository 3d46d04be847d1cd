package unnamed;

/** Stands in for Kotlin's require(): an invalid argument is thrown. */
public final class RequireHelper {
    public static void reportInvalidArgument(String message) {
        ThrowHelpers.argumentError(message);
    }
}
