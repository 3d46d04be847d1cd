package unnamed

import kotlin.coroutines.Continuation

/** Stands in for the continuation frame of CollectorByKind.emit, kind 2, take-while. */
class TakeWhileContinuation(owner: CollectorByKind, completion: Continuation<Any?>?) : CollectorFrame(owner, completion)
