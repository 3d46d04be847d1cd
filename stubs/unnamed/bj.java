package unnamed;

/** Stands in for Compose's Color.copy(alpha) under its lost name. */
public final class bj {
    public static long b(long color, float alpha) {
        int argb = ColorPalette.argb(color);
        return ColorPalette.color(Math.round(alpha * 255) << 24 | argb & 0xFFFFFF);
    }
}
