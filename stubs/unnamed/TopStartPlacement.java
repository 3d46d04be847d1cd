package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's placement blocks of a box layout: kind 0 places one Placeable, kind 1
 * each Placeable of a list, at the top left corner.
 */
public class TopStartPlacement implements Function1 {
    public final int kind;
    public final Object placeables;

    public TopStartPlacement(int kind, Object placeables) {
        this.kind = kind;
        this.placeables = placeables;
    }

    @Override
    public Object invoke(Object placementContext) {
        PlacementContext context = (PlacementContext) placementContext;
        if (kind == 0) {
            PlacementContext.placeRelative(context, (Placeable) placeables, 0, 0);
        } else {
            for (Object placeable : (List<?>) placeables) {
                PlacementContext.placeRelative(context, (Placeable) placeable, 0, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
