package unnamed;

/** Stands in for the Kotlin compiler's state-machine error under the callers' name. */
public final class nb {
    public static void n(String message) {
        EasingFunction.throwIllegalState(message);
    }
}
