package unnamed;

/** A band of whole rows of a page bitmap, as RowGenerator yields them. */
public final class PixelRow extends PageRect {
    public PixelRow(int top, int width, int height) {
        super(0, top, width, height);
    }
}
