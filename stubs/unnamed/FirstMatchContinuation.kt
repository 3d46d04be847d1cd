package unnamed

import kotlin.coroutines.Continuation

/** Stands in for the compiled frame of PrinterSyncCoroutine.emit, kind 3, first match. */
class FirstMatchContinuation(owner: PrinterSyncCoroutine, completion: Continuation<Any?>?) : CollectorFrame(owner, completion)
