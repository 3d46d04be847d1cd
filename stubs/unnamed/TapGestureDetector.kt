package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Stands in for Compose's awaitFirstDown (of its tap gesture detector). */
object TapGestureDetector {
    /**
     * Awaits, on the main pass, an event whose changes all went down unconsumed, and returns its
     * first change (mask 2: requireUnconsumed left at its default, true).
     */
    @JvmStatic fun awaitFirstDown(scope: AwaitPointerEventScope, completion: Continuation<Any?>, mask: Int): Any? = (suspend {
        var event: PointerEventClassifier
        do {
            event = scope.await(PointerEventPass.Main)
        } while (!event.events.all { (it as PointerChange).let { c -> PointerChanges.isPress(c) && !c.consumed } })
        event.events[0]
    }).startCoroutineUninterceptedOrReturn(completion)
}
