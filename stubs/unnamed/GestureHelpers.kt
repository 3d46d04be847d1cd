package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Stands in for Compose's gesture helpers: awaitAllPointersUp, changedToUp and isOutOfBounds. */
object GestureHelpers {
    /** Awaits, on the given pass, an event with no pointer down (at once if none is down now). */
    @JvmStatic fun awaitAllPointersUp(scope: AwaitPointerEventScope, pass: PointerEventPass, completion: Continuation<Any?>): Any? = (suspend {
        if (scope.current?.events?.any { (it as PointerChange).pressed } == true) {
            while (scope.await(pass).events.any { (it as PointerChange).pressed }) Unit
        }
        Unit
    }).startCoroutineUninterceptedOrReturn(completion)

    /** The change went up and no one consumed it. */
    @JvmStatic fun changedToUp(change: PointerChange): Boolean = !change.consumed && change.previousPressed && !change.pressed

    /** The change lies outside the node's size (packed ints) widened by the padding (packed floats). */
    @JvmStatic fun isOutOfBounds(change: PointerChange, size: Long, padding: Long): Boolean {
        val padX = Float.fromBits((padding ushr 32).toInt())
        val padY = Float.fromBits(padding.toInt())
        return change.x < -padX || change.x > (size ushr 32) + padX || change.y < -padY || change.y > size.toInt() + padY
    }
}
