package unnamed;

/** Stands in for Compose's Modifier companion: the modifier with no element. */
public final class EmptyModifier extends UiModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }
}
