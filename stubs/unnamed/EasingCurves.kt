package unnamed

/** Stands in for Compose's easing curves; the state layers' curve is the linear one. */
object EasingCurves {
    @JvmField val standard: (Float) -> Float = { it }
}
