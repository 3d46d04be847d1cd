package unnamed;

/** Stands in for Compose's LocalContext-based resources local (ui); the activity provides it. */
public final class AndroidLocals {
    public static final LocalKey RESOURCES = new LocalKey(() -> {
        throw new IllegalStateException("CompositionLocal LocalResources not present");
    }, 0);
}
