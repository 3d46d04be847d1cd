package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose's MeasureResult: the measured size and how children are placed. */
public final class MeasureResult {
    public final int width;
    public final int height;
    /** Applied to a PlacementContext, places the children. */
    public final Function1 placement;

    public MeasureResult(int width, int height, Function1 placement) {
        this.width = width;
        this.height = height;
        this.placement = placement;
    }
}
