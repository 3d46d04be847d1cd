package unnamed;

/**
 * Stands in for Compose Material's menu position callback, which DropdownMenuPositionProvider,
 * placing nothing, never calls.
 */
public final class MenuPositionCallback {
    public MenuPositionCallback(int kind, Object target) {
    }
}
