package unnamed;

import com.calnobex.print.PrintActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The connection card's click: dismisses the card. The kind it is built with is not read. */
public final class ConnectionAction implements Function0 {
    public final PrintActivity activity;

    public ConnectionAction(PrintActivity activity, ConnectionInfo info, int kind) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.connectionState.setValue(null);
        return Unit.INSTANCE;
    }
}
