package unnamed;

/**
 * Stands in for Compose's Placeable.PlacementScope, left to right only: placing sets the
 * placeable's position. scrollPlacement is set while a scrolled child is placed.
 */
public final class PlacementContext extends Density {
    public boolean scrollPlacement;

    public PlacementContext(float density) {
        super(density);
    }

    public static void place(PlacementContext context, Placeable placeable, int x, int y) {
        placeable.x = x;
        placeable.y = y;
    }

    public static void placeRelative(PlacementContext context, Placeable placeable, int x, int y) {
        place(context, placeable, x, y);
    }
}
