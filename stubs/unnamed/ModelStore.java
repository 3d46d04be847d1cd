package unnamed;

import java.util.LinkedHashMap;

/** Stands in for AndroidX's ViewModelStore: the models by key. */
public final class ModelStore {
    public final LinkedHashMap<String, StoredModel> models = new LinkedHashMap<>();

    public ModelStore(int kind) {
    }
}
