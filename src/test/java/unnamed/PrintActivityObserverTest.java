/*
 * Runs a PrintActivity through setup and one recreation under Robolectric. It checks that the
 * ModelStore survives the recreation and that the stored model's registry is moved to the second
 * activity's saved-state registry. It then checks that a save by that registry holds both the
 * model's bundle and the RESTARTER entry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.calnobex.print.PrintActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PrintActivityObserverTest {
    @Test
    public void storeIsMadeAtStartAndModelsAreReattachedAfterRecreation() {
        ActivityController<PrintActivity> controller = Robolectric.buildActivity(PrintActivity.class).setup();
        PrintActivity first = controller.get();
        ModelStore store = first.getModelStore();
        assertNotNull(store);
        // After setup alone, the lifecycle has no observers registered.
        assertTrue(first.lifecycleRegistry.observers.isEmpty());
        StoredModel model = new StoredModel("model");
        model.state.putString("printer", "Kitchen");
        store.models.put(model.key, model);
        // The registry is read from the controller's raw value field and cast, so the test expects
        // a ValueHolder there.
        ValueHolder registry = (ValueHolder) first.savedStateController.value;
        ResultAndStateHelpers.attachHandle(model, registry, first.lifecycleRegistry);
        // This is requested before recreate(), and the registry of the new activity is then
        // expected to save the RESTARTER entry asserted last.
        registry.scheduleRecreation();

        PrintActivity second = controller.recreate().get();
        assertSame(store, second.getModelStore());
        // The model's registry field must now hold the second activity's registry, not the first
        // one's.
        assertSame(second.savedStateController.value, model.registry);
        Bundle saved = new Bundle();
        ((ValueHolder) second.savedStateController.value).performSave(saved);
        // Saved states sit in a nested bundle under this key, with one sub-bundle per model key,
        // so "model" gives back the "printer" value put in above.
        Bundle states = saved.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        assertEquals("Kitchen", states.getBundle("model").getString("printer"));
        assertNotNull(states.getBundle(ValueHolder.RESTARTER));
    }
}
