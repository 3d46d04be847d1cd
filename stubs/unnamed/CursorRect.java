package unnamed;

/** Stands in for Compose's geometry Rect as a cursor's rectangle. */
public final class CursorRect extends BoundsRect {
    public CursorRect(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }
}
