package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Stands in for Compose's pointer-event scope (AwaitPointerEventScope): events are fed by hand and
 * each goes through the passes Initial, Main and Final, resuming the gesture that awaits that pass.
 */
class AwaitPointerEventScope {
    /** The node the scope belongs to; size has the width in the high and the height in the low 32 bits. */
    class Node(@JvmField var size: Long)

    @JvmField val node = Node(0L)
    /** Extended touch padding: a size of two floats, width in the high and height in the low 32 bits. */
    @JvmField var padding = 0L
    @JvmField var current: PointerEventClassifier? = null
    private var waiter: CancellableContinuation<PointerEventClassifier>? = null
    private var waitPass: PointerEventPass? = null

    fun extendedTouchPadding(): Long = padding

    /** Awaits the next event on the given pass. */
    fun awaitPointerEvent(pass: PointerEventPass, completion: Continuation<Any?>): Any? = (suspend { await(pass) }).startCoroutineUninterceptedOrReturn(completion)

    suspend fun await(pass: PointerEventPass): PointerEventClassifier = suspendCancellableCoroutine { waiter = it; waitPass = pass }

    /** Hands an event to the awaiting gesture, pass by pass. */
    fun feed(event: PointerEventClassifier) {
        current = event
        for (pass in PointerEventPass.values()) {
            val awaiting = waiter
            if (awaiting != null && waitPass == pass) {
                waiter = null
                awaiting.resume(event)
            }
        }
    }
}
