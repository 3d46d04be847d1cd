package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;

/**
 * Stands in for Compose's mutableStateOf holder: a read during composition records the restart
 * scope; setting a different value composes those scopes again (from any thread).
 */
public class MutableValueState implements pp0 {
    private volatile Object value;
    private final LinkedHashSet<r21> readers = new LinkedHashSet<>();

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
        ArrayList<r21> scopes;
        synchronized (readers) {
            scopes = new ArrayList<>(readers);
            readers.clear();
        }
        for (r21 scope : scopes) {
            scope.invalidate();
        }
    }

    void addReader(r21 scope) {
        synchronized (readers) {
            readers.add(scope);
        }
    }
}
