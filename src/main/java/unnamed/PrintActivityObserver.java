/*
 * Lifecycle observer for a PrintActivity with two behaviours chosen by variant. Variant 0 expects
 * ON_CREATE, unregisters itself and reads the restored state under the restarter key; for each
 * class name listed there it loads and instantiates the class as a Recreatable, attaches
 * saved-state handles to every stored model, and schedules recreation when the store has any keys.
 * Any other variant gives the activity a model store, from the last non-configuration instance
 * when there is one and new otherwise, then unregisters itself.
 */
package unnamed;

import android.os.Bundle;

import com.calnobex.print.PrintActivity;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;

public final class PrintActivityObserver implements LifecycleListener {
    public final int variant;
    public final PrintActivity activity;

    public PrintActivityObserver(PrintActivity activity, int variant) {
        super();
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleHost owner, LifecycleEvent event) {
        switch (this.variant) {
        case 0: {
            ValueHolder savedStateController = this.activity.savedStateController;
            // Any event other than ON_CREATE throws before the observer is removed.
            if (event != LifecycleEvent.ON_CREATE) {
                throw new AssertionError("Next event must be ON_CREATE");
            }

            // Removing itself first keeps later lifecycle events from repeating the restore work.
            owner.getLifecycle().removeObserver(this);
            Bundle restored = ((ValueHolder) savedStateController.value).consumeRestoredState("androidx.savedstate.Restarter");
            // A null bundle means there is nothing to restore, and the callback simply returns.
            if (restored != null) {
                ArrayList<String> classesToRestore = restored.getStringArrayList("classes_to_restore");
                if (classesToRestore != null) {
                    int restoreCount = classesToRestore.size();
                    for (int idx = 0; idx < restoreCount; ++idx) {
                        String className = classesToRestore.get(idx);
                        Class recreatableClass;
                        try {
                            // Loading with initialize set to false defers the class's static
                            // initialization; asSubclass throws ClassCastException when the class
                            // is not a Recreatable.
                            recreatableClass = Class.forName(className, false, PrintActivityObserver.class.getClassLoader()).asSubclass(Recreatable.class);
                            recreatableClass.getClass();
                        }
                        catch (ClassNotFoundException e) {
                            throw new RuntimeException("Class " + className + " wasn't found", e);
                        }

                        Constructor constructor;
                        try {
                            constructor = recreatableClass.getDeclaredConstructor();
                        }
                        catch (NoSuchMethodException e) {
                            throw new IllegalStateException("Class " + recreatableClass.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
                        }

                        // The no-argument constructor may be non-public, so access checks are
                        // turned off before calling it.
                        constructor.setAccessible(true);
                        try {
                            Object instance = constructor.newInstance();
                            instance.getClass();
                            Recreatable recreatable = (Recreatable) instance;
                        }
                        catch (Exception e) {
                            // causedError receives the message prefix, the class name and the
                            // cause; if it returns, this return ends the callback and leaves the
                            // remaining class names unprocessed.
                            ThrowHelpers.causedError("Failed to instantiate ", className, e);
                            return;
                        }

                        LinkedHashMap providers = this.activity.getModelStore().models;
                        ValueHolder registry = (ValueHolder) savedStateController.value;
                        // Iterating a copy of the key set keeps the loop independent of any change
                        // to the map made during attachHandle.
                        for (String key : new HashSet<String>((Collection) providers.keySet())) {
                            key.getClass();
                            StoredModel provider = (StoredModel) providers.get(key);
                            if (provider == null) {
                                continue;
                            }

                            ResultAndStateHelpers.attachHandle(provider, registry, this.activity.lifecycleRegistry);
                        }

                        // Recreation is scheduled only when the store holds at least one model
                        // key.
                        if (!new HashSet<String>((Collection) providers.keySet()).isEmpty()) {
                            registry.scheduleRecreation();
                        }
                    }

                    return;
                }

                // A restored bundle without the class-name list is reported as a failure.
                ThrowHelpers.failWith("SavedState with restored state for the component \"androidx.savedstate.Restarter\" must contain list of strings by the key \"classes_to_restore\"");
                return;
            }

            return;
        }
        default: {
            // An existing store is kept; otherwise the previous configuration's store is reused,
            // and a fresh one is made only when that is missing too.
            if (this.activity.modelStore == null) {
                NonConfigState lastState = (NonConfigState) this.activity.getLastNonConfigurationInstance();
                if (lastState != null) {
                    this.activity.modelStore = lastState.store;
                }

                if (this.activity.modelStore == null) {
                    this.activity.modelStore = new ModelStore(1);
                }
            }

            this.activity.lifecycleRegistry.removeObserver(this);
            return;
        }
        }
    }
}
