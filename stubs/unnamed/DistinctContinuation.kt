package unnamed

import kotlin.coroutines.Continuation

/** Stands in for the compiled frame of CollectorByKind.emit, kind 0, distinct values. */
class DistinctContinuation(owner: CollectorByKind, completion: Continuation<Any?>?) : CollectorFrame(owner, completion)
