package unnamed;

/** Stands in for Compose's MutableIntState and MutableFloatState: one number, read as either. */
public final class NumberState {
    public double value;

    public NumberState(double value) {
        this.value = value;
    }

    public float getFloatValue() {
        return (float) value;
    }
}
