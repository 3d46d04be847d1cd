package unnamed

/** Stands in for the compiled frame of PrinterSyncCoroutine.emit, kind 2, take-while. */
class TakeWhileContinuation(owner: PrinterSyncCoroutine, completion: Resumable?) : CollectorFrame(owner, completion)
