package unnamed;

/**
 * Stands in for Compose Material's ColorScheme: the screen's colours, each an ARGB colour in the
 * high half of a long as Compose packs sRGB colours (0 is no colour).
 */
public class ColorPalette {
    public final long background;
    public final long content;
    public final long mutedColor;
    public final long container;
    /** The menu item colours, made once. */
    public MenuItemColors menuItemColors;

    public ColorPalette(int background, int content, int muted, int container) {
        this.background = color(background);
        this.content = color(content);
        this.mutedColor = color(muted);
        this.container = color(container);
    }

    /** The colour of a role of the scheme (ColorSchemeKeyTokens). */
    public long role(int role) {
        switch (role) {
            case 0:
                return content;
            case 1:
                return mutedColor;
            case 2:
                return container;
            default:
                return background;
        }
    }

    public static long color(int argb) {
        return (long) argb << 32;
    }

    public static int argb(long color) {
        return (int) (color >>> 32);
    }
}
