package unnamed;

/** Stands in for Material's ShapeKeyTokens.value under its lost name: the shape of a corner token. */
public final class fc1 {
    public static nb1 b(float cornerToken, UiComposer composer) {
        return new nb1(cornerToken);
    }
}
