package unnamed;

/** Stands in for the Kotlin compiler's state-machine error ("call to 'resume' before 'invoke'"). */
public final class EasingFunction {
    public static void throwIllegalState(String message) {
        CoroutineLogger.failWith(message);
    }
}
