package unnamed;

/** Stands in for kotlin.jvm.internal.Ref.ObjectRef: one mutable value, read as value or state. */
public final class ValueRef {
    public Object value;

    public Object getState() {
        return value;
    }

    public void setState(Object state) {
        this.value = state;
    }
}
