package unnamed;

/** Stands in for Compose's mutableStateOf under its lost name (Panels). */
public final class ev {
    public static MutableValueState A(Object value) {
        return new MutableValueState(value);
    }
}
