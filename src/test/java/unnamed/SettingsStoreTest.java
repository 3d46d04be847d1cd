package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.calnobex.print.PrinterSettings;
import com.calnobex.print.Settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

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
        SettingsDataStoreProvider.STORE.instance = null;
    }

    private static PrinterSettings printer(String name, PrinterInterface kind, String address) {
        return PrinterSettings.newBuilder().setName(name).setInterface(kind).setAddress(address).setEnabled(true).build();
    }

    private Settings update(kotlin.jvm.functions.Function2<Object, Object, Object> transform) throws InterruptedException {
        FileBackedStore store = SettingsDataStoreProvider.getSettingsStore(context);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.updateData(transform, c));
    }

    /** Two printers, the first as default, stored through the store. */
    private Settings saveTwoPrinters() throws InterruptedException {
        return update((value, c) -> {
            MessageParser builder = ((Settings) value).toBuilder();
            builder.ensureMutable();
            Settings.getMutablePrinters(builder.instance()).put("Counter", printer("Counter", PrinterInterface.TCP_IP, "127.0.0.1:9100"));
            Settings.getMutablePrinters(builder.instance()).put("AA:BB", printer("Bar", PrinterInterface.BLUETOOTH, "AA:BB"));
            Settings.assignDefaultPrinter(builder.instance(), "Counter");
            return builder.build();
        });
    }

    @Test
    public void settingsOutliveARestart() throws Exception {
        Settings saved = saveTwoPrinters();
        SettingsDataStoreProvider.STORE.instance = null;
        FileBackedStore restarted = SettingsDataStoreProvider.getSettingsStore(context);
        Settings read = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(restarted.getData(), c));
        assertEquals(saved, read);
        assertEquals("127.0.0.1:9100", read.getPrintersOrThrow("Counter").getAddress());
        assertEquals(PrinterInterface.BLUETOOTH, read.getPrintersOrThrow("AA:BB").getInterface());
    }

    @Test
    public void printersAreRemovedAndMadeDefault() throws Exception {
        saveTwoPrinters();
        Settings removed = update(new PrinterSettingsUpdate("Counter", null, 0));
        assertFalse(removed.containsPrinters("Counter"));
        assertEquals("", removed.getDefaultPrinter());
        Settings madeDefault = update(new PrinterSettingsUpdate("AA:BB", null, 1));
        assertEquals("AA:BB", madeDefault.getDefaultPrinter());
        assertEquals(1, madeDefault.getPrintersCount());
    }

    @Test
    public void theFileHoldsTheSettingsMessage() throws Exception {
        Settings saved = saveTwoPrinters();
        try (InputStream in = new FileInputStream(new File(context.getFilesDir(), "datastore/settings.pb"))) {
            assertEquals(saved, Settings.parseFrom(in));
        }
    }
}
