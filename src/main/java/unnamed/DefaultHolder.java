package unnamed;

public interface DefaultHolder {
    /**
     * Shared by every implementer; bound to qy.b0 once, when the interface initializes.
     */
    qy DEFAULT = qy.b0;
}
