package unnamed;

/**
 * kotlin.Result's raw form for Kotlin callers, to whom kotlin.ResultKt's throwOnFailure and
 * createFailure are internal: a failed result is thrown, a failure is made.
 */
public final class ResultChecks {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
