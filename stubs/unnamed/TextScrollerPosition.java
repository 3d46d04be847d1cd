package unnamed;

/** Stands in for Compose's TextFieldScrollerPosition: how far a text field's content is scrolled. */
public final class TextScrollerPosition {
    public final NumberState offset = new NumberState(0);

    /** Scrolls the least that shows the cursor, within 0 and contentSize minus viewportSize. */
    public void update(Axis axis, BoundsRect cursor, int viewportSize, int contentSize) {
        boolean vertical = axis == Axis.Vertical;
        double start = vertical ? cursor.top : cursor.left;
        double end = vertical ? cursor.bottom : cursor.right;
        double position = offset.value;
        if (end > position + viewportSize) {
            position = end - viewportSize;
        }
        if (start < position) {
            position = start;
        }
        offset.value = Math.max(0, Math.min(position, Math.max(0, contentSize - viewportSize)));
    }
}
