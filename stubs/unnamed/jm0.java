package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose's MeasureResult (lost name): the measured size and how children are placed. */
public final class jm0 {
    public final int width;
    public final int height;
    /** Applied to a PlacementContext, places the children. */
    public final Function1 placement;

    public jm0(int width, int height, Function1 placement) {
        this.width = width;
        this.height = height;
        this.placement = placement;
    }
}
