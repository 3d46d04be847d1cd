package unnamed;

/** Stands in for kotlin.Result's failure check under the callers' name. */
public class ResultUtils {
    public static void checkResult(Object result) {
        ResultChecks.throwOnFailure(result);
    }

    /** kotlin.collections' mutableSetOf(): a new empty set that keeps insertion order. */
    public static java.util.Set C() {
        return new java.util.LinkedHashSet();
    }
}
