package unnamed;

/** Stands in for Compose's Modifier under its lost name (Panels); UiModifier is it. */
public interface on0 {
}
