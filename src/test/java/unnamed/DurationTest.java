/*
 * Checks the packed long built from milliseconds and nanoseconds: the count is shifted left one
 * bit, with a low bit of 0 for nanoseconds and 1 for milliseconds, and results too large for
 * either form saturate to INFINITE or NEG_INFINITE.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DurationTest {
    @Test
    public void keepsNanosInRangeAndMillisPastIt() {
        assertEquals((1_000_005L) << 1, Duration.fromMillisAndNanos(1, 5));
        assertEquals((2_500_000L) << 1, Duration.fromMillisAndNanos(1, 1_500_000));
        assertEquals((4_611_686_018_426L * 1_000_000 + 999_999) << 1, Duration.fromMillisAndNanos(4_611_686_018_426L, 999_999));
        // One more millisecond past the largest nanosecond value kept switches the form to millis,
        // giving 4,611,686,018,427 with low bit 1.
        assertEquals((4_611_686_018_427L << 1) + 1, Duration.fromMillisAndNanos(4_611_686_018_426L, 1_000_000));
        assertEquals(Long.MAX_VALUE, Duration.INFINITE);
        assertEquals(Duration.INFINITE, Duration.fromMillisAndNanos(Long.MAX_VALUE, 2_000_000));
        assertEquals(Duration.NEG_INFINITE, Duration.fromMillisAndNanos(Long.MIN_VALUE, -2_000_000));
    }
}
