package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Compose's ripple node: its press events (queued while detached), its state layer,
 * whether it is bounded, and its colour source.
 */
public final class IndicationNode extends ModifierNodeBase {
    public final List<Interaction> pendingEvents = new ArrayList<>();
    public final List<PressEvent> pressEvents = new ArrayList<>();
    public StateLayer stateLayer;
    public boolean bounded;
    public ColorSource colorSource;

    /** A press, release or cancel: the ripple of the press starts or ends. */
    public void onPressEvent(PressEvent event) {
        pressEvents.add(event);
        NodeUtils.invalidateDraw(this);
    }
}
