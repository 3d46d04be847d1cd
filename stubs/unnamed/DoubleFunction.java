package unnamed;

/** Stands in for Compose colour space's DoubleFunction: invoke maps one value. */
public interface DoubleFunction {
    double invoke(double x);
}
