package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stands in for Compose's empty placement block: a layout with nothing to place. */
public class EmptyPlacement implements Function1 {
    public static final EmptyPlacement INSTANCE = new EmptyPlacement();

    @Override
    public Object invoke(Object placementContext) {
        return Unit.INSTANCE;
    }
}
