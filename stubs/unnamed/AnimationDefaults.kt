package unnamed

/** Stands in for the state layers' default animation: a 15 ms linear tween. */
object AnimationDefaults {
    @JvmField val spec = TweenAnimation(15, EasingCurves.standard)
}
