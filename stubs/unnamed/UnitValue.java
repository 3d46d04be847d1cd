package unnamed;

import kotlin.Unit;

/** Stands in for kotlin.Unit under the callers' name. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit unit = Unit.INSTANCE;

    /** Whether the tile of the bitmap holds nothing to print: every pixel white or transparent (C2). */
    public static boolean isBlank(android.graphics.Bitmap bitmap, Tile tile) {
        int[] pixels = new int[tile.width * tile.height];
        bitmap.getPixels(pixels, 0, tile.width, tile.x, tile.y, tile.width, tile.height);
        for (int pixel : pixels) {
            if (pixel >>> 24 != 0 && pixel != 0xFFFFFFFF) {
                return false;
            }
        }
        return true;
    }

    /** The printing area's page helper under this merged name: a length in cm in dots at dpi. */
    public static int toPx(int dpi, float centimetres) {
        return Math.round(centimetres / 2.54f * dpi);
    }

    /** The printing area's page helper: the bitmap framed by white margins of the given dots. */
    public static android.graphics.Bitmap addMargins(android.graphics.Bitmap bitmap, int top, int right, int bottom, int left) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        android.graphics.Bitmap framed = android.graphics.Bitmap.createBitmap(left + width + right, top + height + bottom, android.graphics.Bitmap.Config.ARGB_8888);
        framed.eraseColor(android.graphics.Color.WHITE);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        framed.setPixels(pixels, 0, width, left, top, width, height);
        return framed;
    }
}
