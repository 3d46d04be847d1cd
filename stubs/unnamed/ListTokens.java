package unnamed;

/** Stands in for Material's list item tokens that the menu items use: roles and disabled alphas. */
public final class ListTokens {
    public static final ColorSchemeKeyTokens LABEL_TEXT_COLOR = new ColorSchemeKeyTokens(0);
    public static final ColorSchemeKeyTokens LEADING_ICON_COLOR = new ColorSchemeKeyTokens(1);
    public static final ColorSchemeKeyTokens TRAILING_ICON_COLOR = new ColorSchemeKeyTokens(1);
    public static final ColorSchemeKeyTokens DISABLED_LABEL_TEXT_COLOR = new ColorSchemeKeyTokens(0);
    public static final float DISABLED_LABEL_TEXT_OPACITY = 0.38f;
    public static final ColorSchemeKeyTokens DISABLED_LEADING_ICON_COLOR = new ColorSchemeKeyTokens(1);
    public static final float DISABLED_LEADING_ICON_OPACITY = 0.38f;
    public static final ColorSchemeKeyTokens DISABLED_TRAILING_ICON_COLOR = new ColorSchemeKeyTokens(1);
    public static final float DISABLED_TRAILING_ICON_OPACITY = 0.38f;
}
