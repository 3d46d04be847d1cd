package unnamed

import kotlin.coroutines.Continuation

/**
 * Stands in for the block that fades a state layer out when no interaction is left. The kind it is
 * built with is not read.
 */
class FadeOutBlock(private val layer: StateLayer, private val spec: TweenAnimation, completion: Continuation<Any?>?, kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, frame: Any?): Any? = animate(frame) { layer.alpha.animateTo(0f, spec) }
}
