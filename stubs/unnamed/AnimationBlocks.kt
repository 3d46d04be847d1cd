package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Stand in for the compiled blocks that the interaction collectors launch (CoroutineLauncher):
// each animates one Animatable (SizeAnimation) to its target.

/** A state layer's alpha to the alpha of the interaction shown. */
class AlphaAnimationBlock(private val layer: StateLayer, private val alpha: Float, private val spec: TweenAnimation, completion: Resumable?) : BinaryOperation {
    override fun invoke(scope: Any?, frame: Any?): Any? = animate(frame) { layer.alpha.animateTo(alpha, spec) }
}

/** A block built with a kind; kind 28 fades a state layer out when no interaction is left. */
class CoroutineBlock(private val layer: StateLayer, private val spec: TweenAnimation, completion: Resumable?, private val kind: Int) : BinaryOperation {
    override fun invoke(scope: Any?, frame: Any?): Any? = animate(frame) { layer.alpha.animateTo(0f, spec) }
}

/** A content size to its new size, with the default tween. */
class AnimateSizeBlock(private val animation: SizeAnimation, private val packed: Long, completion: Resumable?) : BinaryOperation {
    override fun invoke(scope: Any?, frame: Any?): Any? = animate(frame) { animation.animateTo(PackedSize(packed), AnimationDefaults.spec) }
}

@Suppress("UNCHECKED_CAST")
private fun animate(frame: Any?, block: suspend () -> Unit): Any? =
    block.startCoroutineUninterceptedOrReturn(frame as Continuation<Unit>)
