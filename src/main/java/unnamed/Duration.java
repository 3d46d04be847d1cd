package unnamed;

/**
 * kotlin.time's Duration: a duration is a long holding nanoseconds (low bit 0) or, past that range,
 * milliseconds (low bit 1), shifted left by one.
 */
public abstract class Duration implements Comparable {
    public static final DurationCompanion Companion = new DurationCompanion();
    public static final long INFINITE = DurationKt.durationOfMillis(4611686018427387903L);
    public static final long NEG_INFINITE = DurationKt.durationOfMillis(-4611686018427387903L);

    public static final long fromMillisAndNanos(long millis, long nanos) {
        long nanosAsMillis = nanos / 1000000L;
        long totalMillis = DurationKt.addMillis(millis, nanosAsMillis);
        // Only this range fits as nanoseconds with one spare low bit, e.g. a total of 1 ms and 5
        // ns give (1000000 + 5) << 1 = 2000010.
        if (-4611686018426L <= totalMillis && totalMillis < 4611686018427L) {
            return totalMillis * 1000000L + (nanos - nanosAsMillis * 1000000L) << 1;
        }

        return DurationKt.durationOfMillis(totalMillis);
    }
}
