package unnamed;

/** Stands in for Material's MenuDefaults: elevation and item padding in dp. */
public final class MenuDefaults {
    public static final float SHADOW_ELEVATION = 3f;
    public static final PaddingValues ITEM_CONTENT_PADDING = new PaddingValues(12f, 0f, 12f, 0f);
}
