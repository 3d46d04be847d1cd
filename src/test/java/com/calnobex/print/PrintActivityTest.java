package com.calnobex.print;

import static com.calnobex.print.ShowScreen.click;
import static com.calnobex.print.ShowScreen.open;
import static com.calnobex.print.ShowScreen.printer;
import static com.calnobex.print.ShowScreen.settings;
import static com.calnobex.print.ShowScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.PrinterInterface;
import unnamed.SettingsDataStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class PrintActivityTest {
    private static final PrinterSettings KITCHEN = printer("Kitchen", "127.0.0.1:9100", PrinterInterface.TCP_IP);
    private static final PrinterSettings BAR = printer("Bar", "127.0.0.1:9101", PrinterInterface.TCP_IP);

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Settings saved() throws InterruptedException {
        return (Settings) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, frame) -> FlowKt.first(
                SettingsDataStoreProvider.getSettingsStore(RuntimeEnvironment.getApplication()).getData(), (Continuation) frame));
    }

    private static View screen(PrintActivity activity) {
        return activity.composer.getView();
    }

    private static void assertInOrder(List<String> shown, String... expected) {
        int at = -1;
        for (String text : expected) {
            int next = shown.subList(at + 1, shown.size()).indexOf(text);
            assertTrue(text + " after " + at + " in " + shown, next >= 0);
            at += next + 1;
        }
    }

    private static List<EditText> fields(View view) {
        List<EditText> fields = new ArrayList<>();
        if (view instanceof EditText) {
            fields.add((EditText) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            fields.addAll(fields(((ViewGroup) view).getChildAt(i)));
        }
        return fields;
    }

    private static List<EditText> dialogFields() {
        return fields(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
    }

    @Test
    public void listsEachPrinterUnderItsInterface() throws Exception {
        PrintActivity activity = open(true, true, settings("", printer("Counter", "00:11:22:33:44:55",
                PrinterInterface.BLUETOOTH), KITCHEN, BAR));
        assertInOrder(texts(screen(activity)), "Bluetooth printers", "List all Bluetooth devices",
                "Also offer paired devices that are not printers", "Counter", "00:11:22:33:44:55", "USB printers",
                "No USB printers", "TCP/IP printers", "Kitchen", "127.0.0.1:9100", "Bar", "Add TCP/IP printer",
                "Version 1.0.0", "App page in the store");
    }

    @Test
    public void addsTcpPrinterFromTheScreen() throws Exception {
        PrintActivity activity = open(true, true, settings(""));
        click(screen(activity), "Add TCP/IP printer");
        List<EditText> fields = dialogFields();
        fields.get(0).setText("Office");
        fields.get(1).setText("127.0.0.1:9102");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PrintSpooler.await(() -> texts(screen(activity)).contains("Office"));
        PrinterSettings added = saved().getPrintersMap().get("127.0.0.1:9102");
        assertEquals("Office", added.getName());
        assertEquals(PrinterInterface.TCP_IP, added.getInterface());
    }

    @Test
    public void bluetoothOffOrForbiddenShowsTheButtonThatAsksTheSystem() throws Exception {
        Settings settings = settings("", printer("Counter", "00:11:22:33:44:55", PrinterInterface.BLUETOOTH));
        PrintActivity off = open(false, true, settings);
        assertFalse(texts(screen(off)).contains("Counter"));
        click(screen(off), "Turn on Bluetooth");
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(off).getNextStartedActivityForResult().intent.getAction());
        PrintActivity forbidden = open(true, false, settings);
        assertFalse(texts(screen(forbidden)).contains("Counter"));
        click(screen(forbidden), "Allow access to Bluetooth devices");
        assertEquals(Manifest.permission.BLUETOOTH_CONNECT, shadowOf(forbidden).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void menuMakesDefaultAndRemoves() throws Exception {
        PrintActivity activity = open(true, true, settings("", KITCHEN, BAR));
        click(screen(activity), "Kitchen");
        click(screen(activity), "Make default");
        PrintSpooler.await(() -> texts(screen(activity)).contains("Kitchen (default)"));
        assertEquals("127.0.0.1:9100", saved().getDefaultPrinter());
        click(screen(activity), "Kitchen (default)");
        assertFalse(texts(screen(activity)).contains("Make default"));
        click(screen(activity), "Remove");
        PrintSpooler.await(() -> !texts(screen(activity)).contains("Kitchen (default)"));
        assertEquals(Set.of("127.0.0.1:9101"), saved().getPrintersMap().keySet());
        assertEquals("", saved().getDefaultPrinter());
    }

    @Test
    public void menuEditsPrinterSettings() throws Exception {
        PrintActivity activity = open(true, true, settings("", KITCHEN));
        click(screen(activity), "Kitchen");
        click(screen(activity), "Edit settings");
        List<EditText> fields = dialogFields();
        fields.get(0).setText("Grill");
        fields.get(2).setText("8");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PrintSpooler.await(() -> texts(screen(activity)).contains("Grill"));
        PrinterSettings edited = saved().getPrintersMap().get("127.0.0.1:9100");
        assertEquals(8f, edited.getWidth(), 0f);
        assertEquals(KITCHEN.getDpi(), edited.getDpi());
        assertEquals(KITCHEN.getGraphicsCommand(), edited.getGraphicsCommand());
    }

    private static BluetoothDevice paired(String address, String name, int deviceClass) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, deviceClass)));
        return device;
    }

    private static List<String> offered(PrintActivity activity) {
        click(screen(activity), "Add Bluetooth printer");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            names.add(dialog.getListView().getAdapter().getItem(i).toString());
        }
        return names;
    }

    @Test
    public void toggleSavesListAllAndDecidesWhichPairedDevicesAreOffered() throws Exception {
        Set<BluetoothDevice> bonded = new LinkedHashSet<>();
        bonded.add(paired("00:11:22:33:44:55", "Printer", 0x0680));
        bonded.add(paired("00:11:22:33:44:66", "Phone", 0x020C));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(bonded);
        PrintActivity activity = open(true, true, settings(""));
        assertEquals(List.of("Printer"), offered(activity));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        click(screen(activity), "List all Bluetooth devices");
        PrintSpooler.await(() -> ((Settings) activity.settingsState.getValue()).getListAllBluetoothDevices());
        assertTrue(saved().getListAllBluetoothDevices());
        assertEquals(List.of("Printer", "Phone"), offered(activity));
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        PrintSpooler.await(() -> texts(screen(activity)).contains("Phone"));
        assertEquals(PrinterInterface.BLUETOOTH, saved().getPrintersMap().get("00:11:22:33:44:66").getInterface());
    }
}
