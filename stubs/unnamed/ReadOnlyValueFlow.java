package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/** Stands in for kotlinx.coroutines' read-only view of a state flow; its callers read only the flow it views. */
public final class ReadOnlyValueFlow {
    public final MutableStateFlow source;

    public ReadOnlyValueFlow(MutableStateFlow source) {
        this.source = source;
    }
}
