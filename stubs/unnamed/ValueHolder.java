package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for the libraries' holder of one object, which also serves as AndroidX's saved-state
 * registry. Its users read the held object from value: PointerEventClassifier (a pointer event)
 * and PrintActivityObserver (the saved-state registry).
 */
public class ValueHolder {
    public Object value;

    // As the saved-state registry (settings screen): the bundles restored by key, and the
    // providers of what is saved.
    public static final String RESTARTER = "androidx.savedstate.Restarter";
    private android.os.Bundle restored;
    private final java.util.LinkedHashMap<String, Function0> providers = new java.util.LinkedHashMap<>();

    /** Takes the bundles saved under this registry's key in saved (null for none). */
    public void performRestore(android.os.Bundle saved) {
        restored = saved == null ? null : saved.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
    }

    /** Saves the bundles not consumed and what each provider gives, under this registry's key. */
    public void performSave(android.os.Bundle out) {
        android.os.Bundle all = restored == null ? new android.os.Bundle() : new android.os.Bundle(restored);
        providers.forEach((key, provider) -> all.putBundle(key, (android.os.Bundle) provider.invoke()));
        out.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", all);
    }

    /** The bundle restored under key, given once. */
    public android.os.Bundle consumeRestoredState(String key) {
        android.os.Bundle state = restored == null ? null : restored.getBundle(key);
        if (state != null) {
            restored.remove(key);
        }
        return state;
    }

    public void registerProvider(String key, Function0 provider) {
        providers.put(key, provider);
    }

    /** After the next recreation the Restarter makes a Recreatable again and re-attaches the models. */
    public void scheduleRecreation() {
        registerProvider(RESTARTER, () -> {
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putStringArrayList("classes_to_restore", new java.util.ArrayList<>(java.util.List.of(Recreatable.class.getName())));
            return bundle;
        });
    }
}
