package unnamed;

/** Stands in for kotlin.Result's failure check under the callers' name. */
public final class zq {
    public static void O(Object result) {
        ResultChecks.throwOnFailure(result);
    }
}
