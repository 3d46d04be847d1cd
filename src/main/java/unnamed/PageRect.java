package unnamed;

/** A rectangle of a page bitmap, in pixels. */
public class PageRect {
    public final int left;
    public final int top;
    public final int width;
    public final int height;

    public PageRect(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
