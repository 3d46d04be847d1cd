package unnamed;

/** Stands in for Compose's MutableTransitionState under its lost name: b current, c target. */
public final class qp0 {
    public final MutableValueState b;
    public final MutableValueState c;

    public qp0(Object initial) {
        b = new MutableValueState(initial);
        c = new MutableValueState(initial);
    }
}
