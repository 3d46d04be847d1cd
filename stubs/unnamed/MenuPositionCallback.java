package unnamed;

/**
 * Stands in for a Compose Material lambda; kind 2 (the only one built) is the menu's position
 * callback, which DropdownMenuPositionProvider, placing nothing, never calls.
 */
public final class MenuPositionCallback {
    public MenuPositionCallback(int kind, Object target) {
    }
}
