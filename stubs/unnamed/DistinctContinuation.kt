package unnamed

import kotlin.coroutines.Continuation

/** Stands in for the compiled frame of PrinterSyncCoroutine.emit, kind 0, distinct values. */
class DistinctContinuation(owner: PrinterSyncCoroutine, completion: Continuation<Any?>?) : CollectorFrame(owner, completion)
