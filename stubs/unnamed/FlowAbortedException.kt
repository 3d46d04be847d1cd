package unnamed

import kotlinx.coroutines.CancellationException

/** Stands in for kotlinx.coroutines' AbortFlowException: thrown by a collector that needs no more values, naming it. */
class FlowAbortedException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
