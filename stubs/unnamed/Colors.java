package unnamed;

/** Stands in for Compose's Color.copy(alpha). */
public final class Colors {
    /**
     * Alpha outside 0 to 1 is not checked here, unlike Compose.
     */
    public static long withAlpha(long color, float alpha) {
        int argb = ColorPalette.argb(color);
        return ColorPalette.color(Math.round(alpha * 255) << 24 | argb & 0xFFFFFF);
    }
}
