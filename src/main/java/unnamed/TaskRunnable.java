package unnamed;

import android.graphics.Bitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A step run later, by kind: 11 sends one slice of a page for EscPosBitmapPrinter; 13 reads a
 * focused node's pinnable container for StateChangeInvoker.
 */
public final class TaskRunnable implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 13: {
                // Case 13: a focused node's pinnable container, read for StateChangeInvoker.
                ((ValueRef) first).value = ((FocusTrackingNode) second).pinnableContainer;
                return Unit.INSTANCE;
            }
            default: {
                PrinterSession session = ((EscPosBitmapPrinter) first).session;
                PrinterChannel channel = session.channel;
                if (channel.isConnected()) {
                    channel.write(session.graphics((Bitmap) second));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
