package unnamed

/** Stands in for the compiled frame of PrinterSyncCoroutine.emit, kind 0, distinct values. */
class DistinctContinuation(owner: PrinterSyncCoroutine, completion: Resumable?) : CollectorFrame(owner, completion)
