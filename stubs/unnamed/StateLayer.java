package unnamed;

/** Stands in for Compose's ripple state layer: bounded or not, its colour source, alpha, open interactions and the one shown. */
public final class StateLayer {
    public boolean bounded;
    public Object source;
    public Animatable alpha;
    public Object interactions;
    public Object current;
}
