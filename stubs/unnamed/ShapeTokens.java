package unnamed;

/** Stands in for Material's ShapeKeyTokens.value: the shape of a corner token. */
public final class ShapeTokens {
    public static RoundedCornerShape value(float cornerToken, UiComposer composer) {
        return new RoundedCornerShape(cornerToken);
    }
}
