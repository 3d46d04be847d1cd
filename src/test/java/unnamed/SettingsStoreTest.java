/*
 * Checks that printer settings written through the settings store can be read back once the cached
 * store is dropped, as happens on a restart. An update function adds a TCP/IP printer and a
 * Bluetooth printer and makes the first one the default. runBlocking waits for the write. A newly
 * built store for the same context then reads the first emitted Settings, which must equal the
 * value the write returned.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.calnobex.print.PrinterSettings;
import com.calnobex.print.Settings;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startApp() {
        // Clearing the provider's cached instance makes getSettingsStore build a new store instead
        // of reusing one from an earlier test.
        SettingsDataStoreProvider.STORE.instance = null;
    }

    /**
     * Builds an enabled printer entry, and each field the assertions read is set here.
     */
    private static PrinterSettings printer(String name, PrinterInterface kind, String address) {
        return PrinterSettings.newBuilder().setName(name).setInterface(kind).setAddress(address).setEnabled(true).build();
    }

    @Test
    public void settingsOutliveARestart() throws Exception {
        FileBackedStore store = SettingsDataStoreProvider.getSettingsStore(context);
        kotlin.jvm.functions.Function2<Object, Object, Object> saveTwoPrinters = (value, c) -> {
            SettingsBuilder builder = ((Settings) value).toBuilder();
            // The printers map is edited directly on the builder's instance after ensureMutable,
            // not through builder setters.
            builder.ensureMutable();
            // The TCP/IP printer is keyed by its name, and the Bluetooth one by its address
            // "AA:BB" while its name is "Bar". The lookups below must therefore use these keys,
            // not the names.
            Settings.getMutablePrinters(builder.instance()).put("Counter", printer("Counter", PrinterInterface.TCP_IP, "127.0.0.1:9100"));
            Settings.getMutablePrinters(builder.instance()).put("AA:BB", printer("Bar", PrinterInterface.BLUETOOTH, "AA:BB"));
            Settings.assignDefaultPrinter(builder.instance(), "Counter");
            return builder.build();
        };
        Settings saved = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.updateData(saveTwoPrinters, c));
        // Dropping the cached store here makes the next call build a new FileBackedStore, so the
        // read below does not reuse the store that did the write.
        SettingsDataStoreProvider.STORE.instance = null;
        FileBackedStore restarted = SettingsDataStoreProvider.getSettingsStore(context);
        // first takes the first value the flow emits and then stops collecting, which lets
        // runBlocking return.
        Settings read = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(restarted.getData(), c));
        assertEquals(saved, read);
        assertEquals("127.0.0.1:9100", read.getPrintersOrThrow("Counter").getAddress());
        assertEquals(PrinterInterface.BLUETOOTH, read.getPrintersOrThrow("AA:BB").getInterface());
    }
}
