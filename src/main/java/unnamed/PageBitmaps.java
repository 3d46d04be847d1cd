package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * The app's page helpers: the blank-tile test, centimetres in dots, and white margins around a
 * page.
 */
public final class PageBitmaps {
    /** Whether the tile of the bitmap holds nothing to print: every pixel white or transparent. */
    public static boolean isBlank(Bitmap bitmap, Tile tile) {
        int[] pixels = new int[tile.width * tile.height];
        bitmap.getPixels(pixels, 0, tile.width, tile.x, tile.y, tile.width, tile.height);
        for (int pixel : pixels) {
            if (pixel >>> 24 != 0 && pixel != Color.WHITE) {
                return false;
            }
        }
        return true;
    }

    /** A length in cm in dots at dpi. */
    public static int toPx(int dpi, float centimetres) {
        return Math.round(centimetres / 2.54f * dpi);
    }

    /** The bitmap framed by white margins of the given dots. */
    public static Bitmap addMargins(Bitmap bitmap, int top, int right, int bottom, int left) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        Bitmap framed = Bitmap.createBitmap(left + width + right, top + height + bottom, Bitmap.Config.ARGB_8888);
        framed.eraseColor(Color.WHITE);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        framed.setPixels(pixels, 0, width, left, top, width, height);
        return framed;
    }
}
