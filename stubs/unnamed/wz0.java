package unnamed;

/** Stands in for Compose's PopupProperties under its lost name. */
public final class wz0 {
    public final boolean focusable;
    public final w81 securePolicy;
    public final boolean dismissOnBackPress;
    public final int flags;

    public wz0(boolean focusable, w81 securePolicy, boolean dismissOnBackPress, int flags) {
        this.focusable = focusable;
        this.securePolicy = securePolicy;
        this.dismissOnBackPress = dismissOnBackPress;
        this.flags = flags;
    }
}
