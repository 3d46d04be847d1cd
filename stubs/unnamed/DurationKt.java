package unnamed;

/** Stands in for kotlin.time's duration arithmetic on milliseconds. */
public final class DurationKt {
    /** kotlin.time: the sum of two millisecond counts, held at the long range instead of wrapping. */
    public static long addMillis(long first, long second) {
        long sum = first + second;
        return ((first ^ sum) & (second ^ sum)) < 0 ? (first < 0 ? Long.MIN_VALUE : Long.MAX_VALUE) : sum;
    }

    /** kotlin.time: a duration in milliseconds, kept to the infinite bounds and tagged by its low bit. */
    public static long durationOfMillis(long millis) {
        return (Math.max(-4611686018427387903L, Math.min(4611686018427387903L, millis)) << 1) + 1;
    }
}
