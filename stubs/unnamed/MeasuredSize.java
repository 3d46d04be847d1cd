package unnamed;

/** Stands in for Compose's Placeable as a MeasurableNode's measure returns it. */
public class MeasuredSize extends Placeable {
    public MeasuredSize(int width, int height) {
        super(width, height);
    }
}
