package unnamed;

/** Stands in for Compose's Placeable under the name LayoutVisitorAction places it by. */
public class MeasuredChild extends MeasuredSize {
    public MeasuredChild(int width, int height) {
        super(width, height);
    }
}
