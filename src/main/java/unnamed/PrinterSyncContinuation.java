package unnamed;

import kotlin.coroutines.Continuation;

/** The frame of PrinterSyncCoroutine.emit, kind 1 (the discovery session's printer list). */
public final class PrinterSyncContinuation extends CollectorFrame {
    public PrinterSyncContinuation(PrinterSyncCoroutine owner, Continuation completion) {
        super(owner, completion);
    }
}
