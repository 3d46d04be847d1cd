package unnamed;

/** Stands in for Compose's PopupProperties; back dismisses when dismissOnBackPress. */
public final class PopupProperties {
    public final boolean dismissOnBackPress;

    public PopupProperties(boolean focusable, SecureFlagPolicy securePolicy, boolean dismissOnBackPress, int flags) {
        this.dismissOnBackPress = dismissOnBackPress;
    }
}
