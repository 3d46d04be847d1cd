package unnamed;

/** Stands in for Compose's MutableLongState: one long, read and set. */
public final class LongCell {
    private long value;

    public LongCell(long value) {
        this.value = value;
    }

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }
}
