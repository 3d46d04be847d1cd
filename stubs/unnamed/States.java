package unnamed;

/** Stands in for Compose's mutableStateOf. */
public final class States {
    public static MutableValueState mutableStateOf(Object value) {
        return new MutableValueState(value);
    }
}
