package unnamed;

/** Stands in for a Compose class whose one instance DefaultHolder shares as its DEFAULT. */
public final class DefaultHolderCompanion {
    public static final DefaultHolderCompanion INSTANCE = new DefaultHolderCompanion();
}
