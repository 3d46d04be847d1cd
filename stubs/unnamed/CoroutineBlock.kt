package unnamed

import kotlin.coroutines.Continuation

/** Stands in for a compiled block built with a kind; kind 28 fades a state layer out when no interaction is left. */
class CoroutineBlock(private val layer: StateLayer, private val spec: TweenAnimation, completion: Continuation<Any?>?, kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, frame: Any?): Any? = animate(frame) { layer.alpha.animateTo(0f, spec) }
}
