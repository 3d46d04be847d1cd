package unnamed;

/**
 * Stands in for a Compose Material lambda under its lost name; kind 2 (the only one built) is the
 * menu's position callback, which ey, placing nothing, never calls.
 */
public final class p {
    public p(int kind, Object target) {
    }
}
