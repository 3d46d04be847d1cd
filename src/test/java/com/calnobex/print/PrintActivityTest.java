/*
 * Robolectric tests of PrintActivity's printer settings screen. Each test opens the activity
 * through ShowScreen with a Bluetooth state, a permission state and saved Settings, clicks visible
 * texts, fills dialog fields and then checks both the screen's texts and the Settings read back
 * from the data store. Saves happen asynchronously, so tests wait with PrintSpooler.await for the
 * screen to change before calling saved. The last test also prints the test PDF through a
 * discovery session on a USB printer that the screen added.
 */
package com.calnobex.print;

import static com.calnobex.print.ShowScreen.click;
import static com.calnobex.print.ShowScreen.open;
import static com.calnobex.print.ShowScreen.paired;
import static com.calnobex.print.ShowScreen.printer;
import static com.calnobex.print.ShowScreen.settings;
import static com.calnobex.print.ShowScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.nio.file.Files;
import java.nio.file.Path;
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

import unnamed.CalnoBexDiscoverySession;
import unnamed.GraphicsCommand;
import unnamed.PrinterInterface;
import unnamed.SettingsDataStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class PrintActivityTest {
    /**
     * Two TCP/IP printers on loopback ports 9100 and 9101; the printers map keys them by these
     * addresses.
     */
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

    /**
     * Each expected text must be found after the previous match. at holds the index of the last
     * match and next is relative to the sublist after it, hence at += next + 1. The sublist lets a
     * repeated text match two separate positions: expecting "A", "A" in ["A", "B", "A"] gives at 0
     * and then 2. Other texts may lie between matches.
     */
    private static void assertInOrder(List<String> shown, String... expected) {
        int at = -1;
        for (String text : expected) {
            int next = shown.subList(at + 1, shown.size()).indexOf(text);
            assertTrue(text + " after " + at + " in " + shown, next >= 0);
            at += next + 1;
        }
    }

    /**
     * Depth-first, in child order, so index 0 is the first field of the dialog.
     */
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

    /**
     * Fields of the alert dialog shown last.
     */
    private static List<EditText> dialogFields() {
        return fields(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
    }

    @Test
    public void listsEachPrinterUnderItsInterface() throws Exception {
        // The Bluetooth printer is listed under its heading, the empty USB section shows its
        // placeholder, and the TCP/IP printers follow in the order given.
        PrintActivity activity = open(true, true, settings("", printer("Counter", "00:11:22:33:44:55",
                PrinterInterface.BLUETOOTH), KITCHEN, BAR));
        assertInOrder(texts(screen(activity)), "Bluetooth printers", "List all Bluetooth devices",
                "Also add paired devices that are not printers", "Counter", "00:11:22:33:44:55", "USB printers",
                "No USB printers", "TCP/IP printers", "Kitchen", "127.0.0.1:9100", "Bar", "Add TCP/IP printer",
                "Version 1.0.0", "App page in the store");
    }

    @Test
    public void addsTcpPrinterFromTheScreen() throws Exception {
        // The first flag false opens the screen with Bluetooth off and the second false opens it
        // without permission, as the Bluetooth test below shows.
        PrintActivity activity = open(true, true, settings(""));
        click(screen(activity), "Add TCP/IP printer");
        List<EditText> fields = dialogFields();
        fields.get(0).setText("Office");
        fields.get(1).setText("127.0.0.1:9102");
        // The save is asynchronous, so the test waits for the new name on screen before reading
        // the store.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PrintSpooler.await(() -> texts(screen(activity)).contains("Office"));
        // The new printer is keyed by its address and takes the TCP/IP interface.
        PrinterSettings added = saved().getPrintersMap().get("127.0.0.1:9102");
        assertEquals("Office", added.getName());
        assertEquals(PrinterInterface.TCP_IP, added.getInterface());
    }

    @Test
    public void eachBluetoothButtonAsksTheSystem() throws Exception {
        Settings settings = settings("", printer("Counter", "00:11:22:33:44:55", PrinterInterface.BLUETOOTH));
        // With Bluetooth off, the saved Bluetooth printer is hidden and the button asks the system
        // to turn Bluetooth on.
        PrintActivity off = open(false, true, settings);
        assertFalse(texts(screen(off)).contains("Counter"));
        click(screen(off), "Turn on Bluetooth");
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(off).getNextStartedActivityForResult().intent.getAction());
        // Without the Bluetooth connect permission the printer is hidden too, and the button
        // requests that permission.
        PrintActivity forbidden = open(true, false, settings);
        assertFalse(texts(screen(forbidden)).contains("Counter"));
        click(screen(forbidden), "Allow access to Bluetooth devices");
        assertEquals(Manifest.permission.BLUETOOTH_CONNECT, shadowOf(forbidden).getLastRequestedPermission().requestedPermissions[0]);
        // With no Bluetooth printer saved or paired, the pairing button opens the system's
        // Bluetooth settings.
        PrintActivity none = open(true, true, settings(""));
        click(screen(none), "Pair a Bluetooth printer");
        assertEquals(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(none).getNextStartedActivity().getAction());
    }

    @Test
    public void menuMakesDefaultAndRemoves() throws Exception {
        PrintActivity activity = open(true, true, settings("", KITCHEN, BAR));
        // Clicking a printer's name opens its menu.
        click(screen(activity), "Kitchen");
        click(screen(activity), "Make default");
        PrintSpooler.await(() -> texts(screen(activity)).contains("Kitchen (default)"));
        assertEquals("127.0.0.1:9100", saved().getDefaultPrinter());
        // The default printer's menu no longer offers Make default.
        click(screen(activity), "Kitchen (default)");
        assertFalse(texts(screen(activity)).contains("Make default"));
        click(screen(activity), "Remove");
        PrintSpooler.await(() -> !texts(screen(activity)).contains("Kitchen (default)"));
        // Removing the default printer also sets the saved default to the empty string.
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
        // Field 2 of the edit dialog holds the width; dpi and graphics command must stay as they
        // were.
        fields.get(2).setText("8");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PrintSpooler.await(() -> texts(screen(activity)).contains("Grill"));
        PrinterSettings edited = saved().getPrintersMap().get("127.0.0.1:9100");
        assertEquals(8f, edited.getWidth(), 0f);
        assertEquals(KITCHEN.getDpi(), edited.getDpi());
        assertEquals(KITCHEN.getGraphicsCommand(), edited.getGraphicsCommand());
    }

    @Test
    public void pairedPrintersAndAttachedDevicesEnterTheSettingsAndPrint() throws Exception {
        Set<BluetoothDevice> bonded = new LinkedHashSet<>();
        // The two devices of class 0x0680 are listed and saved at once; the one of class 0x020C
        // appears only after List all Bluetooth devices is turned on.
        bonded.add(paired("00:11:22:33:44:55", "Printer", 0x0680));
        bonded.add(paired("00:11:22:33:44:77", "Label printer", 0x0680));
        bonded.add(paired("00:11:22:33:44:66", "Phone", 0x020C));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(bonded);
        // An attached USB device with vendor 0x1a and product 0x2f, shown and keyed as
        // "001a:002f"; given no name, that text appears twice in a row.
        PrintSpooler.attachUsb(0x1a, 0x2f, null);
        PrintActivity activity = open(true, true, settings(""));
        assertInOrder(texts(screen(activity)), "Bluetooth printers", "Printer", "Label printer", "USB printers", "001a:002f",
                "001a:002f", "TCP/IP printers");
        assertFalse(texts(screen(activity)).contains("Phone"));
        // Opening the screen alone saves the listed paired printers and the attached USB device.
        assertEquals(Set.of("00:11:22:33:44:55", "00:11:22:33:44:77", "001a:002f"), saved().getPrintersMap().keySet());
        assertEquals(PrinterInterface.USB, saved().getPrintersMap().get("001a:002f").getInterface());
        click(screen(activity), "List all Bluetooth devices");
        PrintSpooler.await(() -> texts(screen(activity)).contains("Phone"));
        assertTrue(saved().getListAllBluetoothDevices());
        // Once all devices are listed, the other paired device is saved as a Bluetooth printer
        // too.
        assertEquals(PrinterInterface.BLUETOOTH, saved().getPrintersMap().get("00:11:22:33:44:66").getInterface());
        // The test's page as PrintServiceTest prints it, on the USB printer that the screen added.
        PrinterSettings usb = saved().getPrintersMap().get("001a:002f").toBuilder().setWidth(5.08f).setDpi(72)
                .setSkipWhiteLinesAtPageEnd(true).setGraphicsCommand(GraphicsCommand.GS_V_0).build();
        // The USB printer becomes the only saved one: 5.08 cm at 72 dpi is 2 inches of 72 dots,
        // 144 dots wide, the width of the rows in PAGES.
        PrintSpooler.save((old, frame) -> settings("", usb));
        CalnoBexDiscoverySession session = PrintSpooler.discover(1);
        byte[] sent = PrintSpooler.printed(session, "001a:002f", Files.readAllBytes(Path.of("src/test/data/two-pages.pdf")),
                PrintSpooler.usbStream("001a:002f"));
        // The bytes that reached the USB device decode to the same pages as PrintServiceTest
        // expects.
        assertEquals(PrintServiceTest.PAGES, PrintSpooler.pages(sent, new ArrayList<>()));
    }
}
