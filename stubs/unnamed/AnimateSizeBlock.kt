package unnamed

import kotlin.coroutines.Continuation

/** Stands in for the compiled block that animates a content size (Animatable) to its new size, with the default tween. */
class AnimateSizeBlock(private val animation: Animatable, private val targetSize: Long, completion: Continuation<Any?>?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, frame: Any?): Any? = animate(frame) { animation.animateTo(PackedSize(targetSize), AnimationDefaults.spec) }
}
