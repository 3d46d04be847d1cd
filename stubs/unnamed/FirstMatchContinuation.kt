package unnamed

import kotlin.coroutines.Continuation

/** Stands in for the continuation of CollectorByKind.emit while it looks for the first match (kind 3). */
class FirstMatchContinuation(owner: CollectorByKind, completion: Continuation<Any?>?) : CollectorFrame(owner, completion)
