package unnamed;

import kotlin.Unit;

/** Stands in for Compose's empty placement block (lost name): a layout with nothing to place. */
public class f7 implements OneArgFunction {
    public static final f7 g = new f7();

    @Override
    public Object apply(Object placementContext) {
        return Unit.INSTANCE;
    }
}
