package unnamed;

/** Stands in for Compose's Animatable(Float) factory. */
public final class Animatables {
    private Animatables() {
    }

    public static SizeAnimation of(float value) {
        return new SizeAnimation(value);
    }
}
