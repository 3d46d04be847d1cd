package unnamed;

import android.os.Bundle;

/** Stands in for AndroidX's ViewModel with a SavedStateHandle: its key and the state it saves. */
public class StoredModel {
    public final String key;
    public Bundle state = new Bundle();
    /** The saved-state registry its state is saved with, once attached. */
    public ValueHolder registry;

    public StoredModel(String key) {
        this.key = key;
    }
}
