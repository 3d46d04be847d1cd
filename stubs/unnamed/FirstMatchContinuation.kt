package unnamed

/** Stands in for the compiled frame of PrinterSyncCoroutine.emit, kind 3, first match. */
class FirstMatchContinuation(owner: PrinterSyncCoroutine, completion: Resumable?) : CollectorFrame(owner, completion)
