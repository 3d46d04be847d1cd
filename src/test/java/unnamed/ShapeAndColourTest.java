/*
 * Checks corner sizes given in dp and in px. It also checks the transfer curves that CurveFunction
 * picks by kind number, using the sRGB parameters with and without offsets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.RectF;
import org.junit.Test;

public class ShapeAndColourTest {
    @Test
    public void cornerSizes() {
        // 4 dp at density 2.5 gives 4 × 2.5 = 10 px.
        assertEquals(10f, new DpCornerSize(4f).toPx(0L, new Density(2.5f)), 0f);
        // Two NaN dp sizes compare equal, but two NaN px sizes do not, so the two types compare
        // their values differently.
        assertEquals(new DpCornerSize(Float.NaN), new DpCornerSize(Float.NaN));
        assertEquals(7f, new PxCornerSize(7f).getCornerSize(new RectF(0f, 0f, 100f, 50f)), 0f);
        assertNotEquals(new PxCornerSize(Float.NaN), new PxCornerSize(Float.NaN));
    }

    private static double curve(TransferParameters params, int kind, double x) {
        return new CurveFunction(params, kind).invoke(x);
    }

    @Test
    public void theEightCurves() {
        // sRGB's curve, and the same with offsets 0.1 above and 0.2 below the threshold.
        TransferParameters plain = new TransferParameters(2.4, 1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045, 0, 0);
        TransferParameters offset = new TransferParameters(2.4, 1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045, 0.1, 0.2);
        // Above the 0.04045 threshold the curve is (x/1.055 + 0.055/1.055)^2.4. At 0.02, which is
        // below the threshold, it is linear: 0.02/12.92.
        double above = Math.pow(0.5 / 1.055 + 0.055 / 1.055, 2.4);
        assertEquals(above, curve(plain, 2, 0.5), 1e-12);
        assertEquals(0.02 / 12.92, curve(plain, 2, 0.02), 1e-12);
        assertEquals(above + 0.1, curve(offset, 3, 0.5), 1e-12);
        assertEquals(0.02 / 12.92 + 0.2, curve(offset, 3, 0.02), 1e-12);
        // Kind 7 inverts kind 3, so 0.5 comes back. At 0.001, in the linear part, kind 7 gives
        // (0.001 − 0.2) × 12.92.
        assertEquals(0.5, curve(offset, 7, curve(offset, 3, 0.5)), 1e-12);
        assertEquals((0.001 - 0.2) * 12.92, curve(offset, 7, 0.001), 1e-12);
        for (double x : new double[] {0.02, 0.5}) {
            // Kind 6 inverts kind 2. Kinds 0, 1, 4 and 5 give minus the value of kinds 2, 3, 6 and
            // 7 at −x, and kind 0 equals kind 2 for positive x.
            assertEquals(x, curve(plain, 6, curve(plain, 2, x)), 1e-12);
            assertEquals(-curve(plain, 2, x), curve(plain, 0, -x), 1e-12);
            assertEquals(-curve(offset, 3, x), curve(offset, 1, -x), 1e-12);
            assertEquals(-curve(plain, 6, x), curve(plain, 4, -x), 1e-12);
            assertEquals(-curve(offset, 7, x), curve(offset, 5, -x), 1e-12);
            assertEquals(curve(plain, 2, x), curve(plain, 0, x), 0);
        }
    }
}
