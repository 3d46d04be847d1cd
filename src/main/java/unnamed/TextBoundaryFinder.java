/*
 * Base for finders that return text boundaries as start/end pairs. toRange reuses one array, so
 * each returned range is overwritten by the next call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextBoundaryFinder {
    public String text;
    public final int[] range = new int[2];

    public abstract int[] nextBoundary(int offset);

    public abstract int[] previousBoundary(int offset);

    public final int[] toRange(int start, int end) {
        // Negative offsets or an empty range yield null rather than a pair.
        if (start < 0 || end < 0 || start == end) {
            return null;
        }
        this.range[0] = start;
        this.range[1] = end;
        return this.range;
    }

    public final String requireText() {
        String text = this.text;
        if (text != null) {
            return text;
        }
        // Throws when text has not been assigned yet.
        Intrinsics.throwUninitializedPropertyAccessException("text");
        throw null;
    }
}
