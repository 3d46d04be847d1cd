package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

/** Stands in for Compose's gesture helpers kept under this lost name. */
object `as` {
    /** Whether the context's job (if any) is still active. */
    @JvmStatic fun H(context: oo): Boolean = context[Job]?.isActive != false

    /** Awaits, on the given pass, an event with no pointer down (at once if none is down now). */
    @JvmStatic fun i(scope: yg1, pass: cz0, completion: Continuation<Any?>): Any? = (suspend {
        if (scope.current?.a?.any { (it as PointerChange).pressed } == true) {
            while (scope.await(pass).a.any { (it as PointerChange).pressed }) Unit
        }
        Unit
    }).startCoroutineUninterceptedOrReturn(completion)

    /** The change went up and no one consumed it. */
    @JvmStatic fun o(change: PointerChange): Boolean = !change.consumed && change.previousPressed && !change.pressed

    /** The change lies outside the node's size (packed ints) widened by the padding (packed floats). */
    @JvmStatic fun K(change: PointerChange, size: Long, padding: Long): Boolean {
        val padX = Float.fromBits((padding ushr 32).toInt())
        val padY = Float.fromBits(padding.toInt())
        return change.x < -padX || change.x > (size ushr 32) + padX || change.y < -padY || change.y > size.toInt() + padY
    }
}
