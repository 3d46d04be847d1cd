package unnamed;

/** Stands in for Compose's Animatable(Float) factory. */
public final class Animatables {
    private Animatables() {
    }

    public static Animatable of(float value) {
        return new Animatable(value);
    }
}
