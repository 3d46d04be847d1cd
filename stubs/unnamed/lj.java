package unnamed;

/**
 * Stands in for Compose colour space's extended-range transfer functions (lost name): the curves
 * of CurveFunction kinds 2, 6, 3 and 7 (a, b, c, d) applied to |x| with the sign of x kept, for
 * colour values below 0.
 */
public final class lj {
    private lj() {
    }

    public static double a(nn1 params, double x) {
        return signed(params, 2, x);
    }

    public static double b(nn1 params, double x) {
        return signed(params, 6, x);
    }

    public static double c(nn1 params, double x) {
        return signed(params, 3, x);
    }

    public static double d(nn1 params, double x) {
        return signed(params, 7, x);
    }

    private static double signed(nn1 params, int kind, double x) {
        return Math.copySign(new CurveFunction(params, kind).c(Math.abs(x)), x);
    }
}
