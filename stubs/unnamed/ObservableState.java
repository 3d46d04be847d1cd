package unnamed;

/** Stands in for Compose's MutableState: setting it composes again the scopes that read it. */
public interface ObservableState extends ValueState {
    void setValue(Object value);
}
