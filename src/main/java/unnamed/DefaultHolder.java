package unnamed;

public interface DefaultHolder {
    /**
     * Shared by every implementer; bound to DefaultHolderCompanion.INSTANCE once, when the
     * interface initializes.
     */
    DefaultHolderCompanion DEFAULT = DefaultHolderCompanion.INSTANCE;
}
