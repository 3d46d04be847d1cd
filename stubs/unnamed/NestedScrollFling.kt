package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/**
 * Stands in for the owner of a nested-scroll fling: the parent (accumulator) is offered the amount
 * before and after the fling, and the fling consumes its part. Each answers after a frame's delay
 * (kotlinx.coroutines), with what it takes: at most its limit of what it is offered.
 */
class NestedScrollFling(@JvmField val accumulator: Accumulator, private val flingLimit: Long) {
    class Accumulator(private val limit: Long) {
        /** What the parent was offered, in turn. */
        @JvmField val offers = ArrayList<Long>()

        fun accumulate(available: Long, frame: Continuation<Any?>): Any? = take(available, limit, offers, frame)

        fun accumulateRemaining(available: Long, consumed: Long, frame: Continuation<Any?>): Any? = take(available, limit, offers, frame)
    }

    fun consume(available: Long, frame: Continuation<Any?>): Any? = take(available, flingLimit, null, frame)
}

private fun take(available: Long, limit: Long, offers: MutableList<Long>?, frame: Continuation<Any?>): Any? = (suspend {
    offers?.add(available)
    delay(16)
    DurationValue(minOf(available, limit))
}).startCoroutineUninterceptedOrReturn(frame)
