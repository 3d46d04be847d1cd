package unnamed;

/** Stands in for Compose's PopupProperties under its lost name; back dismisses when dismissOnBackPress. */
public final class wz0 {
    public final boolean dismissOnBackPress;

    public wz0(boolean focusable, w81 securePolicy, boolean dismissOnBackPress, int flags) {
        this.dismissOnBackPress = dismissOnBackPress;
    }
}
