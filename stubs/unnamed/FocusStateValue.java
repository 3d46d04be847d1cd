package unnamed;

/** Stands in for Compose's focus state: focused when active or captured. */
public enum FocusStateValue {
    Active, ActiveParent, Captured, Inactive;

    public boolean isFocused() {
        return this == Active || this == Captured;
    }
}
