package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's placement blocks of a box layout (lost name): kind 0 places one xx0,
 * kind 1 each xx0 of a list, at the top left corner.
 */
public class g7 implements Function1 {
    public final int kind;
    public final Object placeables;

    public g7(int kind, Object placeables) {
        this.kind = kind;
        this.placeables = placeables;
    }

    @Override
    public Object invoke(Object placementContext) {
        PlacementContext context = (PlacementContext) placementContext;
        if (kind == 0) {
            PlacementContext.placeRelative(context, (xx0) placeables, 0, 0);
        } else {
            for (Object placeable : (List<?>) placeables) {
                PlacementContext.placeRelative(context, (xx0) placeable, 0, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
