package unnamed;

/** Stands in for the boxed long value class that DelayedAccumulateCoroutine sums; add is the plain sum of two values. */
public final class DurationValue {
    public final long value;

    public DurationValue(long value) {
        this.value = value;
    }

    public static long add(long first, long second) {
        return first + second;
    }
}
