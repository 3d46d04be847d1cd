package unnamed

import kotlin.coroutines.Continuation

/** Stands in for the compiled frame of PrinterSyncCoroutine.emit, kind 2, take-while. */
class TakeWhileContinuation(owner: PrinterSyncCoroutine, completion: Continuation<Any?>?) : CollectorFrame(owner, completion)
