package unnamed;

/**
 * Stands in for Compose's accessibility text-segment iterator: a TextBoundaryFinder whose
 * following and preceding, as TextAccessibilityDelegate calls them, are its next and previous
 * boundaries.
 */
public abstract class SegmentIterator extends TextBoundaryFinder {
    public abstract int[] following(int current);

    public abstract int[] preceding(int current);

    @Override
    public final int[] nextBoundary(int offset) {
        return following(offset);
    }

    @Override
    public final int[] previousBoundary(int offset) {
        return preceding(offset);
    }

    public final String getText() {
        return requireText();
    }

    public final int[] getRange(int start, int end) {
        return toRange(start, end);
    }
}
