package unnamed;

/** Stands in for Compose's empty placement block: a layout with nothing to place. */
public class EmptyPlacement implements OneArgFunction {
    public static final EmptyPlacement INSTANCE = new EmptyPlacement();

    @Override
    public Object apply(Object placementContext) {
        return UnitValue.INSTANCE;
    }
}
