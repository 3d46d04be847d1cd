package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;

/**
 * Stands in for Compose's mutableStateOf holder: a read during composition records the restart
 * scope; setting a different value composes those scopes again (from any thread).
 */
public class MutableValueState implements ObservableState {
    private volatile Object value;
    private final LinkedHashSet<RecomposeScope> readers = new LinkedHashSet<>();

    public MutableValueState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        UiComposer composer = UiComposer.COMPOSING.get();
        if (composer != null) {
            composer.recordRead(this);
        }
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (Objects.equals(this.value, value)) {
            return;
        }
        this.value = value;
        ArrayList<RecomposeScope> scopes;
        synchronized (readers) {
            scopes = new ArrayList<>(readers);
            readers.clear();
        }
        for (RecomposeScope scope : scopes) {
            scope.invalidate();
        }
    }

    void addReader(RecomposeScope scope) {
        synchronized (readers) {
            readers.add(scope);
        }
    }
}
