package unnamed;

/** Stands in for Compose's MeasureResult: the measured size and how children are placed. */
public final class MeasureResult {
    public final int width;
    public final int height;
    /** Applied to a PlacementContext, places the children. */
    public final OneArgFunction placement;

    public MeasureResult(int width, int height, OneArgFunction placement) {
        this.width = width;
        this.height = height;
        this.placement = placement;
    }
}
