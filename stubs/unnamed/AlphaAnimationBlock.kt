package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Stands in for the compiled block that a state layer's collector launches:
 * the layer's alpha animates to the alpha of the interaction shown.
 */
class AlphaAnimationBlock(private val layer: StateLayer, private val alpha: Float, private val spec: TweenAnimation, completion: Continuation<Any?>?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, frame: Any?): Any? = animate(frame) { layer.alpha.animateTo(alpha, spec) }
}

/** Runs an animation as a launched block, on the continuation frame it was handed. */
@Suppress("UNCHECKED_CAST")
internal fun animate(frame: Any?, block: suspend () -> Unit): Any? =
    block.startCoroutineUninterceptedOrReturn(frame as Continuation<Unit>)
