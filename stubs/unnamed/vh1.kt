package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Stands in for Compose's awaitFirstDown under this lost name. */
object vh1 {
    /**
     * Awaits, on the main pass, an event whose changes all went down unconsumed, and returns its
     * first change (mask 2: requireUnconsumed left at its default, true).
     */
    @JvmStatic fun b(scope: yg1, completion: Continuation<Any?>, mask: Int): Any? = (suspend {
        var event: bz0
        do {
            event = scope.await(cz0.Main)
        } while (!event.a.all { (it as PointerChange).let { c -> PointerChanges.isPress(c) && !c.consumed } })
        event.a[0]
    }).startCoroutineUninterceptedOrReturn(completion)
}
