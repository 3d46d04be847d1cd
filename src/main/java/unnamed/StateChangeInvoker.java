/*
 * Bound function reference that reacts to a focus state change on a FocusTrackingNode. When the
 * node is attached and focus actually flips, it calls the focus listener. On focus gain it also
 * launches a focus block undispatched and checks for a pinnable container. It then refreshes
 * pinning, invalidates semantics, and emits focus and unfocus interactions so that
 * focusInteraction holds at most one open FocusEvent.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StateChangeInvoker extends BoundFunctionReference implements Function2 {
    @Override
    public final Object invoke(Object previous, Object current) {
        FocusStateValue previousState = (FocusStateValue) previous;
        FocusStateValue currentState = (FocusStateValue) current;
        FocusTrackingNode node = (FocusTrackingNode) this.receiver;
        // A detached node, or a focused flag that did not change, returns Unit without doing
        // anything.
        if (node.attached) {
            boolean focused = currentState.isFocused();
            if (focused != previousState.isFocused()) {
                Function1 listener = node.focusListener;
                if (listener != null) {
                    listener.invoke(Boolean.valueOf(focused));
                }
                if (focused) {
                    // UNDISPATCHED runs the block on the current thread until its first suspension
                    // point.
                    BuildersKt.launch(node.coroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new FocusLaunchBlock(node, null, 2));
                    ValueRef pinnableContainer = new ValueRef();
                    ComposeHelpers.observeReads(node, new TaskRunnable(13, pinnableContainer, node));
                    // A non-null value after observeReads ends the call: ThrowHelpers.error
                    // throws IllegalStateException.
                    if (pinnableContainer.value != null) {
                        ThrowHelpers.error();
                        return null;
                    }
                    // On focus gain, pinning is refreshed only when a pin handle exists and its
                    // node is attached; on focus loss it is always refreshed.
                    ObservedNodeHandle handle = node.pinHandle;
                    if (handle != null && handle.getNode().attached) {
                        node.refreshPinning();
                    }
                } else {
                    node.refreshPinning();
                }
                SemanticsUtil.invalidate(node);
                InteractionSink interactionSource = node.interactionSource;
                if (interactionSource != null) {
                    FocusEvent focusInteraction = node.focusInteraction;
                    if (focused) {
                        // A still-open focus interaction is closed with an UnfocusEvent before the
                        // new FocusEvent is emitted and stored.
                        if (focusInteraction != null) {
                            node.emit(interactionSource, new UnfocusEvent(focusInteraction));
                            node.focusInteraction = null;
                        }
                        FocusEvent focus = new FocusEvent();
                        node.emit(interactionSource, focus);
                        node.focusInteraction = focus;
                    } else if (focusInteraction != null) {
                        node.emit(interactionSource, new UnfocusEvent(focusInteraction));
                        node.focusInteraction = null;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public StateChangeInvoker(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }
}
