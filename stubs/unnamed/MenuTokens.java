package unnamed;

/** Stands in for Material's menu tokens. */
public final class MenuTokens {
    public static final ColorSchemeKeyTokens CONTAINER_COLOR = new ColorSchemeKeyTokens(2);
    /** The menu's corner radius in dp. */
    public static final float CONTAINER_SHAPE = 4f;
}
