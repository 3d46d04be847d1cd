package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** EscPosBitmapPrinter's open printer: its channel and the graphics command it takes. */
public final class PrinterSession {
    /** ESC @: resets the printer to its power-on settings. */
    public static final byte[] INIT_COMMAND = {27, 64};
    public PrinterChannel channel;
    public boolean useEscAsterisk;

    /**
     * A slice of a page as ESC/POS graphics: with useEscAsterisk, ESC * 33 in bands of 24 rows fed
     * by 24 dots each; otherwise one GS v 0 raster image.
     */
    public byte[] graphics(Bitmap slice) {
        int width = slice.getWidth(), height = slice.getHeight(), rowBytes = (width + 7) / 8;
        byte[] bits = BitmapRows.pack(slice);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!useEscAsterisk) {
            out.write(new byte[]{29, 118, 48, 0, (byte) rowBytes, (byte) (rowBytes >> 8), (byte) height, (byte) (height >> 8)}, 0, 8);
            out.write(bits, 0, bits.length);
            return out.toByteArray();
        }
        out.write(new byte[]{27, 51, 24}, 0, 3);
        for (int band = 0; band < height; band += 24) {
            out.write(new byte[]{27, 42, 33, (byte) width, (byte) (width >> 8)}, 0, 5);
            for (int x = 0; x < width; x++) {
                for (int part = 0; part < 3; part++) {
                    int column = 0;
                    for (int bit = 0; bit < 8; bit++) {
                        int y = band + part * 8 + bit;
                        if (y < height && (bits[y * rowBytes + x / 8] & (0x80 >> (x % 8))) != 0) {
                            column |= 0x80 >> bit;
                        }
                    }
                    out.write(column);
                }
            }
            out.write(10);
        }
        out.write(new byte[]{27, 50}, 0, 2);
        return out.toByteArray();
    }
}
