package unnamed;

/**
 * Stands in for Compose colour space's TransferParameters (lost name): gamma a, then b, c, d,
 * the linear-part threshold e, and the offsets f and g of the curve
 * y = (b * x + c) ^ a + f above e, y = d * x + g below it.
 */
public final class nn1 {
    public final double a;
    public final double b;
    public final double c;
    public final double d;
    public final double e;
    public final double f;
    public final double g;

    public nn1(double a, double b, double c, double d, double e, double f, double g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
