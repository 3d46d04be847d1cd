package unnamed;

import android.graphics.Bitmap;

/** How a page's pixels print: a dot is black where the pixel is opaque and darker than mid grey. */
public final class BitmapRows {
    public static boolean isBlack(int argb) {
        int luminance = (299 * ((argb >> 16) & 255) + 587 * ((argb >> 8) & 255) + 114 * (argb & 255)) / 1000;
        return (argb >>> 24) >= 128 && luminance < 128;
    }

    /** True when no dot of the band would print. */
    public static boolean isWhite(Bitmap bitmap, PixelRow row) {
        int[] pixels = new int[row.width * row.height];
        bitmap.getPixels(pixels, 0, row.width, row.left, row.top, row.width, row.height);
        for (int pixel : pixels) {
            if (isBlack(pixel)) {
                return false;
            }
        }
        return true;
    }

    /** The bitmap as rows of bits, the leftmost dot in the high bit, 1 for black, rows padded to bytes. */
    public static byte[] pack(Bitmap bitmap) {
        int width = bitmap.getWidth(), rowBytes = (width + 7) / 8;
        byte[] bits = new byte[rowBytes * bitmap.getHeight()];
        int[] row = new int[width];
        for (int y = 0; y < bitmap.getHeight(); y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                if (isBlack(row[x])) {
                    bits[y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return bits;
    }
}
