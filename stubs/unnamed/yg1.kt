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
class yg1 {
    /** The node the scope belongs to; C is its size, width in the high and height in the low 32 bits. */
    class Node(@JvmField var C: Long)

    @JvmField val j = Node(0L)
    /** Extended touch padding: a size of two floats, width in the high and height in the low 32 bits. */
    @JvmField var padding = 0L
    @JvmField var current: bz0? = null
    private var waiter: CancellableContinuation<bz0>? = null
    private var waitPass: cz0? = null

    fun b(): Long = padding

    /** Awaits the next event on the given pass. */
    fun a(pass: cz0, completion: Continuation<Any?>): Any? = (suspend { await(pass) }).startCoroutineUninterceptedOrReturn(completion)

    suspend fun await(pass: cz0): bz0 = suspendCancellableCoroutine { waiter = it; waitPass = pass }

    /** Hands an event to the awaiting gesture, pass by pass. */
    fun feed(event: bz0) {
        current = event
        for (pass in cz0.values()) {
            val awaiting = waiter
            if (awaiting != null && waitPass == pass) {
                waiter = null
                awaiting.resume(event)
            }
        }
    }
}
