package unnamed;

/** Stands in for Compose's pointer-change tests: a change that went down, or up, whether consumed or not. */
public final class PointerChanges {
    private PointerChanges() {
    }

    public static boolean isPress(PointerChange change) {
        return change.pressed && !change.previousPressed;
    }

    public static boolean isRelease(PointerChange change) {
        return !change.pressed && change.previousPressed;
    }
}
