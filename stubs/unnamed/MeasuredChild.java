package unnamed;

/** Stands in for Compose's Placeable as LayoutVisitorAction places it. */
public class MeasuredChild extends MeasuredSize {
    public MeasuredChild(int width, int height) {
        super(width, height);
    }
}
