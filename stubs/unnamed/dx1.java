package unnamed;

/** Stands in for Compose's rememberScrollState under its lost name (Panels). */
public final class dx1 {
    public static d81 C(UiComposer composer) {
        return LayoutHelpers.rememberScroll(composer);
    }
}
