package unnamed;

/** Stands in for Compose's TweenSpec: a duration in milliseconds and an easing curve. */
public final class TweenAnimation {
    public final int durationMillis;
    public final kotlin.jvm.functions.Function1<Float, Float> easing;

    public TweenAnimation(int durationMillis, kotlin.jvm.functions.Function1<Float, Float> easing) {
        this.durationMillis = durationMillis;
        this.easing = easing;
    }
}
