package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stands in for Compose's focusable node: its focus listener, interaction source and open focus
 * interaction, the handle on its layout, its pinnable container, and the coroutine scope it launches in.
 */
public final class FocusTrackingNode extends ModifierNodeBase {
    public Function1 focusListener;
    public ObservedNodeHandle pinHandle;
    public InteractionSink interactionSource;
    public FocusEvent focusInteraction;
    public Object pinnableContainer;
    public int pinRefreshes;
    public int bringIntoViewRequests;
    private final CoroutineScope scope;

    public FocusTrackingNode(CoroutineScope scope) {
        this.scope = scope;
    }

    public CoroutineScope coroutineScope() {
        return scope;
    }

    /** Tells the focused-bounds observer again where the node is. */
    public void refreshPinning() {
        pinRefreshes++;
    }

    public void emit(InteractionSink source, Interaction interaction) {
        source.tryEmit(interaction);
    }
}
