package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/**
 * Stands in for Compose's Animatable of a Float or a PackedSize: snapTo sets the value, animateTo
 * moves it to the target along a tween, one 16 ms frame (kotlinx.coroutines' delay) at a time.
 */
class Animatable(initial: Any) {
    @Volatile @JvmField var value: Any = initial

    fun currentValue(): Any = value

    fun snapTo(frame: Continuation<Any?>, target: Any): Any? {
        value = target
        return Unit
    }

    suspend fun animateTo(target: Any, spec: TweenAnimation) {
        val start = value
        val frames = maxOf(1, spec.durationMillis / 16)
        for (frame in 1..frames) {
            delay(16)
            val eased = spec.easing.invoke(frame / frames.toFloat())
            value = if (start is PackedSize && target is PackedSize) {
                PackedSize.of(lerp(start.width(), target.width(), eased), lerp(start.height(), target.height(), eased))
            } else {
                lerp(start as Float, target as Float, eased)
            }
        }
    }

    private fun lerp(from: Float, to: Float, fraction: Float) = from + (to - from) * fraction
}
