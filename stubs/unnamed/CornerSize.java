package unnamed;

/** Stands in for Compose's CornerSize: a corner radius in pixels for a packed shape size. */
public interface CornerSize {
    float toPx(long shapeSize, Density density);
}
