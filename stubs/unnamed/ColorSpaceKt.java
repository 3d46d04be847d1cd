package unnamed;

/**
 * Stands in for Compose colour space's extended-range transfer functions: the curves of
 * CurveFunction kinds 2, 6, 3 and 7 applied to |x| with the sign of x kept, for colour values
 * below 0.
 */
public final class ColorSpaceKt {
    private ColorSpaceKt() {
    }

    public static double absResponse(TransferParameters params, double x) {
        return signed(params, 2, x);
    }

    public static double absRcpResponse(TransferParameters params, double x) {
        return signed(params, 6, x);
    }

    public static double absResponseWithOffsets(TransferParameters params, double x) {
        return signed(params, 3, x);
    }

    public static double absRcpResponseWithOffsets(TransferParameters params, double x) {
        return signed(params, 7, x);
    }

    private static double signed(TransferParameters params, int kind, double x) {
        return Math.copySign(new CurveFunction(params, kind).invoke(Math.abs(x)), x);
    }
}
