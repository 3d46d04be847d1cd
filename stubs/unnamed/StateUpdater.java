package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for a Compose lambda that writes what it is given into a state: a node's layout
 * listener storing the packed size.
 */
public final class StateUpdater implements Function1 {
    public final ObservableState state;

    public StateUpdater(ObservableState state, int kind) {
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
