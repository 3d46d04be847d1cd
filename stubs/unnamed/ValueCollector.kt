package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stands in for kotlinx.coroutines' FlowCollector whose emit takes a continuation frame. Collected
 * by a kotlinx flow, the plain emit hands on to it.
 */
fun interface ValueCollector : FlowCollector<Any?> {
    fun emit(value: Any?, frame: ContinuationImpl): Any?

    override suspend fun emit(value: Any?) {
        suspendCoroutineUninterceptedOrReturn<Any?> { emit(value, ResumableFrame(it)) }
    }
}
