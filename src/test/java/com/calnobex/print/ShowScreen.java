/*
 * Prepares everything the print screen lists: one bonded Bluetooth device through the shadowed
 * adapter, one USB device through PrintSpooler.attachUsb, and stored settings with a default
 * printer. open() then saves the settings, sets the Bluetooth state and permission, starts
 * PrintActivity and waits until its settings state equals the saved settings with those devices
 * added. The screen is drawn into a bitmap of the decor view's size and saved as PNG, and the
 * shown texts under the composer view are printed. texts(), find() and click() walk the view tree
 * depth first for the tests.
 */
package com.calnobex.print;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.GraphicsCommand;
import unnamed.SettingsBuilder;
import unnamed.PrinterInterface;

/**
 * Starts the app (the Application, then PrintActivity) with a paired Bluetooth printer, an
 * attached USB printer and settings of two TCP/IP printers, saves a PNG of the screen to -Dout and prints the texts it shows (the README's
 * screen command, not run by mvn test). Its helpers serve the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
public class ShowScreen {
    @Test
    public void show() throws Exception {
        // The bonded set is what the adapter reports as paired devices.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Set.of(paired("00:11:22:33:44:55", "Counter", 0x0680)));
        PrintSpooler.attachUsb(0x1a, 0x2f, "Receipts");
        // Bluetooth on and the permission granted; the default printer is the Kitchen printer's
        // address.
        PrintActivity activity = open(true, true, settings("127.0.0.1:9100",
                printer("Kitchen", "127.0.0.1:9100", PrinterInterface.TCP_IP),
                printer("Bar", "127.0.0.1:9101", PrinterInterface.TCP_IP)));
        View root = activity.getWindow().getDecorView();
        // setup() has already laid out the window, so the decor view has its full size here.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("out", "screen.png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Only the composer's view is walked, and only shown TextViews are listed.
        texts(activity.composer.getView()).forEach(System.out::println);
    }

    static BluetoothDevice paired(String address, String name, int deviceClass) {
        // getRemoteDevice gives the device for the address; its name and class are then set
        // through its shadow.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        // The int constructor of BluetoothClass is not public, so it is called by reflection.
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, deviceClass)));
        return device;
    }

    static PrinterSettings printer(String name, String address, PrinterInterface type) {
        return PrintSpooler.printer(name, address, type, GraphicsCommand.GS_V_0);
    }

    static Settings settings(String defaultPrinter, PrinterSettings... printers) {
        SettingsBuilder settings = Settings.newBuilder();
        // ensureMutable must come before the writes through instance().
        settings.ensureMutable();
        // The default printer is named by address, the same key the printers map uses.
        Settings.assignDefaultPrinter(settings.instance(), defaultPrinter);
        for (PrinterSettings printer : printers) {
            Settings.getMutablePrinters(settings.instance()).put(printer.getAddress(), printer);
        }
        return settings.build();
    }

    /**
     * Saves settings, sets Bluetooth and its permission, and opens the screen once it shows them
     * with the paired and attached devices added.
     */
    static PrintActivity open(boolean bluetoothOn, boolean permitted, Settings settings) throws InterruptedException {
        // Replaces the stored settings whole, ignoring the old ones.
        PrintSpooler.save((old, frame) -> settings);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn);
        if (permitted) {
            // Only BLUETOOTH_CONNECT is granted or denied; other permissions stay as they are.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        }
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out.
        PrintActivity activity = Robolectric.buildActivity(PrintActivity.class).setup().get();
        // Waits until the activity's settings state has caught up with the saved settings plus the
        // found devices; any lasting difference times out after 30 s.
        PrintSpooler.await(() -> activity.withDevices(settings).equals(activity.settingsState.getValue()));
        return activity;
    }

    /** The texts shown under view, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden TextView is skipped; a hidden group is still walked, but none of its TextViews
        // is shown, so it adds nothing.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            // Depth first, in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Clicks the view that shows text, or the first clickable one around it. */
    static void click(View view, String text) {
        View found = find(view, text);
        // Precondition: the text is found under view and it or an ancestor is clickable; otherwise
        // found is null or the walk leaves the view tree.
        while (!found.isClickable()) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    static View find(View view, String text) {
        // Matches the exact text, whether the view is shown or not.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Returns the first match in depth-first child order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
