package unnamed;

/** Stands in for Compose's mutableStateOf under its lost name (Panels). */
public final class ev {
    public static pp0 A(Object value) {
        return new MutableValueState(value);
    }
}
