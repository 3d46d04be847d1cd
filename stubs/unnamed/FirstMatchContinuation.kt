package unnamed

import kotlin.coroutines.Continuation

/** Stands in for the compiled frame of CollectorByKind.emit, kind 3, first match. */
class FirstMatchContinuation(owner: CollectorByKind, completion: Continuation<Any?>?) : CollectorFrame(owner, completion)
