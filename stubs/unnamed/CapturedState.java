package unnamed;

/** Stands in for a value a suspend function keeps across its suspension. */
public final class CapturedState {
    public Object value;

    public CapturedState(Object value) {
        this.value = value;
    }
}
