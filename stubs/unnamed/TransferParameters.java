package unnamed;

/**
 * Stands in for Compose colour space's TransferParameters: gamma, then a, b, c, the linear-part
 * threshold d, and the offsets e and f of the curve y = (a * x + b) ^ gamma + e at and above d,
 * y = c * x + f below it.
 */
public final class TransferParameters {
    public final double gamma;
    public final double a;
    public final double b;
    public final double c;
    public final double d;
    public final double e;
    public final double f;

    public TransferParameters(double gamma, double a, double b, double c, double d, double e, double f) {
        this.gamma = gamma;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
