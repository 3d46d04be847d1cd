package unnamed;

/** Stands in for Compose's MutableState under its lost name (Panels); MutableValueState is it. */
public interface pp0 extends ObservableState {
}
