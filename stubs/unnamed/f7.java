package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stands in for Compose's empty placement block (lost name): a layout with nothing to place. */
public class f7 implements Function1 {
    public static final f7 g = new f7();

    @Override
    public Object invoke(Object placementContext) {
        return Unit.INSTANCE;
    }
}
