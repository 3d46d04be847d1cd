package unnamed;

import kotlin.coroutines.Continuation;

/** The frame of CollectorByKind.emit, kind 1 (the discovery session's printer list). */
public final class PrinterSyncContinuation extends CollectorFrame {
    public PrinterSyncContinuation(CollectorByKind owner, Continuation completion) {
        super(owner, completion);
    }
}
