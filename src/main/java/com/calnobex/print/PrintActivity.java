/*
 * Drives the printer settings screen. onCreate restores saved state, collects the settings store
 * on an IO coroutine scope into settingsState, and sets composed content that reads settingsState
 * together with the connection, Bluetooth and permission states. onResume re-reads Bluetooth state
 * and merges paired and attached devices into the stored settings. Every write goes through
 * updateSettings, which runs a transform on the store inside the same scope, so the screen sees a
 * change only when the store emits it back to the collection started in onCreate.
 */
package com.calnobex.print;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import unnamed.HtmlPrintJob;
import unnamed.AndroidLocals;
import unnamed.CompositionWriter;
import unnamed.ConfiguredPrinterMapper;
import unnamed.ContentLambda;
import unnamed.DensityImpl;
import unnamed.DensityLocals;
import unnamed.FileBackedStore;
import unnamed.LifecycleEvent;
import unnamed.LifecycleHost;
import unnamed.LocalsMap;
import unnamed.SettingsBuilder;
import unnamed.ModelStore;
import unnamed.MutableValueState;
import unnamed.NonConfigState;
import unnamed.PrintActivityObserver;
import unnamed.PrinterInterface;
import unnamed.PrinterScreenContent;
import unnamed.SettingsDataStoreProvider;
import unnamed.SettingsDefaults;
import unnamed.ValueHolder;
import unnamed.UiComposer;
import unnamed.LifecycleRegistry;

/**
 * The settings screen: lists the printers from the settings store by interface, and adds, edits,
 * removes and picks the default printer. Its content is PrinterScreenContent case 0.
 */
public class PrintActivity extends Activity implements LifecycleHost {
    /**
     * ActivityAction passes these request codes. onActivityResult and onRequestPermissionsResult
     * ignore the code and re-read both Bluetooth flags whatever the outcome.
     */
    public static final int REQUEST_ENABLE_BLUETOOTH = 1;
    public static final int REQUEST_BLUETOOTH_PERMISSION = 2;

    /**
     * onCreate and onDestroy dispatch lifecycle events to the observers registered here.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /** Its value is the saved-state registry. */
    public final ValueHolder savedStateController = new ValueHolder();
    /**
     * Handed on through onRetainNonConfigurationInstance across configuration changes. onDestroy
     * clears its models only when the activity is not being recreated.
     */
    public ModelStore modelStore;
    /** A ConnectionInfo for the card above the printers, or null. */
    public final MutableValueState connectionState = new MutableValueState(null);
    /** Whether Bluetooth is on, and whether the app may connect to Bluetooth devices. */
    public final MutableValueState bluetoothState = new MutableValueState(false);
    public final MutableValueState permissionState = new MutableValueState(false);
    /**
     * Holds the defaults until the store's first value arrives through the collection in onCreate.
     */
    public final MutableValueState settingsState = new MutableValueState(SettingsDefaults.DEFAULT);
    public UiComposer composer;
    /**
     * Created in onCreate on the IO dispatcher and cancelled in onDestroy.
     */
    private CoroutineScope scope;
    private FileBackedStore store;

    public PrintActivity() {
        savedStateController.value = new ValueHolder();
        // Registered in the constructor, so both observers are in place before onCreate dispatches
        // ON_CREATE.
        lifecycleRegistry.addObserver(new PrintActivityObserver(this, 1));
        lifecycleRegistry.addObserver(new PrintActivityObserver(this, 0));
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    public ModelStore getModelStore() {
        return modelStore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ValueHolder) savedStateController.value).performRestore(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        store = SettingsDataStoreProvider.getSettingsStore(this);
        // The collection lasts as long as the scope. Each stored value replaces settingsState,
        // which is how writes made by updateSettings reach the content.
        FlowKt.launchIn(FlowKt.onEach(store.getData(), (settings, continuation) -> {
            settingsState.setValue(settings);
            return Unit.INSTANCE;
        }), scope);
        composer = new CompositionWriter(this, new LocalsMap().plus(AndroidLocals.RESOURCES, getResources())
                .plus(DensityLocals.DENSITY, new DensityImpl(getResources().getDisplayMetrics().density)));
        setContentView(composer.getView());
        // listAllBluetoothDevices is read from settingsState each time the lambda runs, rather
        // than captured once at onCreate.
        composer.setContent(new ContentLambda(0, (contentComposer, changed) -> new PrinterScreenContent(this, connectionState,
                ((Settings) settingsState.getValue()).getListAllBluetoothDevices(), bluetoothState, permissionState,
                settingsState, 0).invoke(contentComposer, changed)));
        // Only on a fresh start, so recreating the activity after a configuration change does not
        // start the intent's HTML print job a second time.
        if (savedInstanceState == null) {
            HtmlPrintJob.start(this, getIntent());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the system Bluetooth screens picks up a
        // changed adapter state, a granted permission and newly paired devices.
        readBluetoothState();
        addDevices();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        // Cancelling the scope ends the settings collection and any store update still in flight.
        CoroutineScopeKt.cancel(scope, null);
        // On a configuration change the model store passes to the new instance, so it is cleared
        // only when the activity goes away for good.
        if (!isChangingConfigurations()) {
            modelStore.models.clear();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((ValueHolder) savedStateController.value).performSave(outState);
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return new NonConfigState(modelStore);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        // back() returns true when the composed content handled the press; only otherwise does the
        // default back handling run.
        if (!composer.back()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        readBluetoothState();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        readBluetoothState();
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = getSystemService(BluetoothManager.class);
        // With no BluetoothManager the adapter is null, and readBluetoothState then reports
        // Bluetooth as off.
        return manager == null ? null : manager.getAdapter();
    }

    private void readBluetoothState() {
        BluetoothAdapter adapter = adapter();
        bluetoothState.setValue(adapter != null && adapter.isEnabled());
        permissionState.setValue(permitted());
    }

    private boolean permitted() {
        return checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    /** Stores what transform (a suspend function of the settings) makes of them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void updateSettings(Function2 transform) {
        // launch returns at once. The transform later receives the currently stored settings
        // inside updateData, and whatever it returns is stored.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) (launchScope, continuation) -> store.updateData(transform, (Continuation) continuation));
    }

    private void putPrinter(String key, PrinterSettings printer) {
        // Replaces any printer already under key and keeps every other entry of the map.
        updateSettings((value, continuation) -> {
            SettingsBuilder builder = ((Settings) value).toBuilder();
            builder.ensureMutable();
            Settings.getMutablePrinters(builder.instance()).put(key, printer);
            return builder.build();
        });
    }

    /** A printer with the defaults of a new one, named after its address when it has no name. */
    private static PrinterSettings newPrinter(String name, String address, PrinterInterface type) {
        // Example: a device with no name and address A is stored with name A. A new printer starts
        // enabled with width 4.8 and 203 dpi; every other field keeps the builder's default.
        return PrinterSettings.newBuilder().setName(name != null ? name : address).setAddress(address).setInterface(type).setEnabled(true)
                .setWidth(4.8f).setDpi(203).build();
    }

    /** Asks for a name and host:port; the printer is kept under its address. */
    public void addNetworkPrinter() {
        // Name and address start empty. The dialog stores nothing unless both are filled in, and
        // with no key it stores the printer under the address that was entered.
        showEditor(R.string.add_network_printer, null, newPrinter("", "", PrinterInterface.TCP_IP), false);
    }

    /** Adds to the settings, in one update, the paired and attached devices that they don't hold yet. */
    public void addDevices() {
        // Runs as a store update, so withDevices works on the settings actually stored, not on
        // settingsState, which can lag behind them.
        updateSettings((value, continuation) -> withDevices((Settings) value));
    }

    /**
     * The settings with each device they don't hold yet, keyed as discovery matches it: the paired
     * Bluetooth printers (every paired device while listAllBluetoothDevices is on), read only when
     * Bluetooth is on and permitted, by address, and the attached USB devices by "vendor:product".
     */
    public Settings withDevices(Settings settings) {
        Map<String, PrinterSettings> found = new LinkedHashMap<>();
        BluetoothAdapter adapter = adapter();
        // When Bluetooth is off or not permitted, no bonded devices are read and only USB devices
        // can be added.
        if (adapter != null && adapter.isEnabled() && permitted()) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                BluetoothClass type = device.getBluetoothClass();
                // && binds tighter than ||, so a device is taken when the flag is on, or when it
                // has a class and that class is imaging.
                if (settings.getListAllBluetoothDevices() || type != null && type.getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING) {
                    found.put(device.getAddress(), newPrinter(device.getName(), device.getAddress(), PrinterInterface.BLUETOOTH));
                }
            }
        }
        UsbManager usb = getSystemService(UsbManager.class);
        // The USB key is used as both map key and address. A device without a product name is
        // therefore named after its key.
        for (UsbDevice device : usb == null ? Collections.<UsbDevice>emptyList() : usb.getDeviceList().values()) {
            String key = ConfiguredPrinterMapper.key(device);
            found.put(key, newPrinter(device.getProductName(), key, PrinterInterface.USB));
        }
        // Devices that are already configured are dropped here, so their stored settings,
        // including edits and a disabled flag, are never overwritten. With two bonded printers of
        // which one is stored, only the other one is added.
        found.keySet().removeAll(settings.getPrintersMap().keySet());
        // When nothing is new, the input object is returned as it is and no builder is made.
        if (found.isEmpty()) {
            return settings;
        }
        SettingsBuilder builder = settings.toBuilder();
        builder.ensureMutable();
        Settings.getMutablePrinters(builder.instance()).putAll(found);
        return builder.build();
    }

    public void editPrinter(String key) {
        // Looks the printer up in the last collected settings. An unknown key shows nothing.
        PrinterSettings printer = ((Settings) settingsState.getValue()).getPrintersMap().get(key);
        if (printer != null) {
            showEditor(R.string.edit_printer, key, printer, true);
        }
    }

    /** The printer's form: name and address, and with full every setting the backends read. */
    private void showEditor(int title, String key, PrinterSettings printer, boolean full) {
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        // 20 dp in pixels: at density 2.0 this gives 40 px on the sides and 20 px at the top.
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        form.setPadding(padding, padding / 2, padding, 0);
        EditText name = field(form, R.string.field_name, printer.getName(), InputType.TYPE_CLASS_TEXT);
        EditText address = field(form, R.string.field_address, printer.getAddress(), InputType.TYPE_CLASS_TEXT);
        int decimal = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        // Filled only when full is set. The OK handler reads them only under the same flag, so
        // their null entries are never used.
        EditText[] numbers = new EditText[5];
        CheckBox[] checks = new CheckBox[4];
        // Always created so the OK handler can reference it, but added to the form only when full
        // is set.
        RadioGroup graphics = new RadioGroup(this);
        if (full) {
            numbers[0] = field(form, R.string.field_width, String.valueOf(printer.getWidth()), decimal);
            numbers[1] = field(form, R.string.field_dpi, String.valueOf(printer.getDpi()), InputType.TYPE_CLASS_NUMBER);
            numbers[2] = field(form, R.string.field_height, String.valueOf(printer.getHeight()), decimal);
            numbers[3] = field(form, R.string.field_speed_limit, String.valueOf(printer.getSpeedLimit()), decimal);
            numbers[4] = field(form, R.string.field_cut_delay, String.valueOf(printer.getCutDelay()), decimal);
            boolean[] values = {printer.getEnabled(), printer.getKeepAlive(), printer.getSkipWhiteLinesAtPageEnd(),
                    printer.getCut()};
            int[] labels = {R.string.check_enabled, R.string.check_keep_alive, R.string.check_skip_white_lines,
                    R.string.check_cut};
            for (int i = 0; i < checks.length; i++) {
                checks[i] = new CheckBox(this);
                checks[i].setText(labels[i]);
                checks[i].setChecked(values[i]);
                form.addView(checks[i]);
            }
            // One option a GraphicsCommand, its number + 1 as id.
            int[] commands = {R.string.graphics_esc_asterisk, R.string.graphics_raster, R.string.graphics_cpcl};
            for (int i = 0; i < commands.length; i++) {
                RadioButton option = new RadioButton(this);
                option.setId(i + 1);
                option.setText(commands[i]);
                graphics.addView(option);
            }
            // Example: graphics command value 1 checks the option with id 2, the raster option.
            graphics.check(printer.getGraphicsCommandValue() + 1);
            form.addView(graphics);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(form);
        new AlertDialog.Builder(this).setTitle(title).setView(scroll).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Starts from the shown printer, so every field the form lacks keeps its
                    // value. For a new printer these are the defaults from newPrinter.
                    PrinterSettings.Builder edited = printer.toBuilder().setName(name.getText().toString().trim())
                            .setAddress(address.getText().toString().trim());
                    if (full) {
                        // Unparseable input becomes 0. The dpi is truncated, so 203.7 is stored as
                        // 203.
                        edited.setWidth(number(numbers[0])).setDpi((int) number(numbers[1])).setHeight(number(numbers[2]))
                                .setSpeedLimit(number(numbers[3])).setCutDelay(number(numbers[4]))
                                .setEnabled(checks[0].isChecked()).setKeepAlive(checks[1].isChecked())
                                .setSkipWhiteLinesAtPageEnd(checks[2].isChecked()).setCut(checks[3].isChecked())
                                .setGraphicsCommandValue(graphics.getCheckedRadioButtonId() - 1);
                    }
                    // A name or address that is blank after trimming discards the edit, and the
                    // dialog closes without storing anything.
                    if (!edited.getName().isEmpty() && !edited.getAddress().isEmpty()) {
                        // An edited printer stays under its original key even if its address
                        // changed. A new printer is keyed by its address.
                        putPrinter(key != null ? key : edited.getAddress(), edited.build());
                    }
                }).show();
    }

    /**
     * Appends a caption and then the field below it to the form, and returns the field so the OK
     * handler can read it.
     */
    private EditText field(LinearLayout form, int label, String value, int inputType) {
        TextView caption = new TextView(this);
        caption.setText(label);
        form.addView(caption);
        EditText field = new EditText(this);
        field.setText(value);
        field.setInputType(inputType);
        form.addView(field);
        return field;
    }

    /**
     * Returns 0 for input that is not a float, for example an empty field, "abc" or "4,8".
     */
    private static float number(EditText field) {
        try {
            return Float.parseFloat(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
