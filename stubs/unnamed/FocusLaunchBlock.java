package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Stands in for the block a focused node launches: it asks that the node be brought into view. */
public final class FocusLaunchBlock implements Function2 {
    public final FocusTrackingNode node;

    public FocusLaunchBlock(FocusTrackingNode node, Continuation completion, int kind) {
        this.node = node;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        node.bringIntoViewRequests++;
        return Unit.INSTANCE;
    }
}
