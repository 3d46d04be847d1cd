package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Stands in for kotlinx.coroutines' distinctUntilChanged flow: it collects its upstream through CollectorByKind kind 0. */
class DistinctFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val previous = ValueRef()
        previous.state = PermissionUtils.NO_VALUE
        val downstream = collector as? ValueCollector
            ?: ValueCollector { value, frame -> (suspend { collector.emit(value) }).startCoroutineUninterceptedOrReturn(frame) }
        upstream.collect(CollectorByKind(this, previous, downstream))
    }
}
