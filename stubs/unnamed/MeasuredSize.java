package unnamed;

/** Stands in for Compose's Placeable as a Measurable returns it: xx0 with its size by name. */
public class MeasuredSize extends xx0 {
    public final int width;
    public final int height;

    public MeasuredSize(int width, int height) {
        super(width, height);
        this.width = width;
        this.height = height;
    }
}
