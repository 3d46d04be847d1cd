package unnamed;

/** Stands in for Compose colour space's DoubleFunction (lost name): c maps one value. */
public interface wv {
    double c(double x);
}
