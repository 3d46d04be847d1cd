/*
 * Builds the printer settings screen, or forwards to a panel, as a Kotlin two-argument function
 * called with a UiComposer and change flags. caseIndex chooses one of three bodies. Case 0 draws a
 * full-size surface whose content is another instance with caseIndex 1 and the same states. Case 1
 * lays out a scrollable column with an optional connection card, a Bluetooth section, USB and
 * TCP/IP printer lists, and a footer. The default case passes its stored arguments to
 * PanelContent.render. The six fields are shared slots that each case casts to the types it needs,
 * and every call returns Unit.
 */
package unnamed;

import android.content.res.Resources;

import com.calnobex.print.PrintActivity;
import com.calnobex.print.PrinterSettings;
import com.calnobex.print.R;
import com.calnobex.print.Settings;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Fields are typed Object so one class can carry either constructor's argument set. A case that
 * reads the other constructor's values throws ClassCastException.
 */
public final class PrinterScreenContent implements Function2 {

    /**
     * Fixed per instance. The constructor taking ComposableContent always sets 2, and the other
     * constructor takes it from its last argument.
     */
    public final int caseIndex;
    /**
     * Holds the PrintActivity in cases 0 and 1, where it is an input to every remembered click
     * callback, and the ComposableContent model in the default case.
     */
    public final Object activity;
    /**
     * Holds a ConnectionInfo state; its value is null when no connection card is shown.
     */
    public final Object connectionState;
    /**
     * State of the list-all-Bluetooth-devices toggle in case 1; passed straight to render in the
     * default case.
     */
    public final boolean enabled;
    /**
     * A Boolean state in case 1. When it is false, the Bluetooth section shows only the
     * enable-Bluetooth button.
     */
    public final Object bluetoothState;
    /**
     * A Boolean state that is checked only when Bluetooth is on. When it is false, the permission
     * button replaces the printer list.
     */
    public final Object permissionState;
    /**
     * MutableValueState of Settings, read for the printer map and the default printer name.
     */
    public final Object settingsState;

    /**
     * Stores the panel arguments in the shared slots: model in activity, onDismiss in
     * connectionState, modifier in bluetoothState, options in permissionState and extras in
     * settingsState. caseIndex is always 2 here, so invoke always reaches the default branch.
     */
    public PrinterScreenContent(ComposableContent model, Function0 onDismiss, UiModifier modifier, boolean enabled,
            MenuItemColors options, PaddingValues extras, int index) {
        this.caseIndex = 2;
        this.activity = model;
        this.connectionState = onDismiss;
        this.bluetoothState = modifier;
        this.enabled = enabled;
        this.permissionState = options;
        this.settingsState = extras;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Every branch ends by returning Unit, so callers always get the same result object.
        switch (this.caseIndex) {
            case 0: {
                // Case 0 unpacks the slots only to hand them to the nested instance; apart from
                // the surface, it draws nothing itself.
                PrintActivity activityArg = (PrintActivity) this.activity;
                ValueState connectionArg = (ValueState) this.connectionState;
                ValueState bluetoothArg = (ValueState) this.bluetoothState;
                ValueState permissionArg = (ValueState) this.permissionState;
                MutableValueState settingsArg = (MutableValueState) this.settingsState;
                UiComposer composer = (UiComposer) arg1;
                int flags = (Integer) arg2;
                // Rendering runs only when shouldExecute agrees, given bit 0 of flags and whether
                // the low two bits differ from 2. Otherwise skipToGroupEnd keeps the previous
                // output.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The surface content is a new instance with caseIndex 1 carrying the same
                    // states. The constructor takes enabled third, before bluetoothState, so keep
                    // the argument order when editing.
                    SurfaceComponent.draw(SizeModifiers.fillSize, null, 0L, 0.0F,
                            ComposeHelpers.composableLambda(825122195,
                                    new PrinterScreenContent(activityArg, connectionArg, this.enabled, bluetoothArg,
                                            permissionArg, settingsArg, 1),
                                    composer),
                            composer, 12582918, 126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 1: {
                // Each layout node below is set up in the same order: policy, locals, key hash,
                // syncKeyHash, then modifier.
                NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                NodeSetter setLocals = NodeSetters.SET_LOCALS;
                NodeSetter setPolicy = NodeSetters.SET_POLICY;
                PrintActivity activityArg = (PrintActivity) this.activity;
                ValueState connectionArg = (ValueState) this.connectionState;
                ValueState bluetoothArg = (ValueState) this.bluetoothState;
                ValueState permissionArg = (ValueState) this.permissionState;
                MutableValueState settingsArg = (MutableValueState) this.settingsState;
                UiComposer composer = (UiComposer) arg1;
                int flags = (Integer) arg2;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Scrollable column holding the whole screen
                    ScrollPosition scroll = LayoutHelpers.rememberScroll(composer);
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    UiModifier columnModifier = LayoutHelpers.scrollable(emptyModifier, scroll);
                    LayoutPolicy columnPolicy = LayoutHelpers.layoutPolicy(6, composer);
                    long columnHash = composer.compoundKeyHash;
                    // Folds the 64-bit hash into an int by XORing its two halves; a hash of
                    // 0x0000000100000002 gives 1 ^ 2 = 3.
                    int columnKeyHash = (int) (columnHash ^ columnHash >>> 32);
                    LocalValues columnLocals = composer.currentLocals();
                    // The modifier is materialized against the composer before the node starts, so
                    // the node receives the resolved modifier.
                    UiModifier columnMaterialized = ModifierOps.materialize(composer, columnModifier);
                    composer.startReusableNode();
                    // inserting means the node does not exist yet, so it is created; on later
                    // passes the existing node is reused. This column node stays open until the
                    // final end(true).
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, composer, columnPolicy);
                    NodeUpdater.set(setLocals, composer, columnLocals);
                    NodeUpdater.set(setKeyHash, composer, columnKeyHash);
                    NodeUpdater.syncKeyHash(composer);
                    NodeUpdater.set(setModifier, composer, columnMaterialized);

                    // Current connection card
                    ConnectionInfo connectionInfo = (ConnectionInfo) connectionArg.getValue();
                    EmptySentinel empty = ComposerConstants.EMPTY;
                    // Both outcomes open a replace group with its own key and close it, so the
                    // group structure stays balanced whether or not a card is shown.
                    if (connectionInfo == null) {
                        composer.startReplaceGroup(2118734516);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(2118734517);
                        UiModifier cardModifier = ComposeHelpers.toModifier(SizeModifiers.fillWidth);
                        // The non-short-circuit | runs both changed calls on every pass, so
                        // neither check is skipped when the first reports a change.
                        boolean inputsChanged = composer.changed(activityArg) | composer.changed(connectionInfo);
                        Object onCardClick = composer.rememberedValue();
                        // The remembered callback is reused until an input changes. EMPTY means
                        // nothing has been remembered yet, as on the first pass. The same pattern
                        // guards every click callback below.
                        if (inputsChanged || onCardClick == empty) {
                            // Built from the activity and this connectionInfo, which is why both
                            // are change inputs above.
                            onCardClick = new ConnectionAction(activityArg, connectionInfo, 1);
                            composer.updateRememberedValue(onCardClick);
                        }
                        // The card content is a composable lambda wrapping a ConnectionRowContent
                        // for the same connection.
                        UiBuilders.clickableCard((Function0) onCardClick, cardModifier, false, null, null, null,
                                ComposeHelpers.composableLambda(-418386628,
                                        new ConnectionRowContent(0, connectionInfo, activityArg), composer),
                                composer, 100663344);
                        composer.end(false);
                    }

                    // Bluetooth section title
                    String bluetoothTitle = StringResources.get(R.string.printers_title, composer);
                    LocalKey typographyKey = TypographyLocals.TYPOGRAPHY;
                    // Text styles come from the typography local read through consume; the same
                    // key is reused for the hint below.
                    TextStyleSpec titleStyle = ((TextStyles) composer.consume(typographyKey)).headline;
                    FillElement fillWidth = SizeModifiers.fillWidth;
                    TextComponent.text(bluetoothTitle, ComposeHelpers.toModifier(fillWidth), 0L, 0L, 0L, 0L, 0, false, 0, 0,
                            titleStyle, composer, 48, 131068);

                    // Toggle row with its hint
                    UiModifier toggleModifier = ComposeHelpers.padding(emptyModifier, 10.0F, 0.0F, 2);
                    LayoutPolicy togglePolicy = LayoutHelpers.layoutPolicy(0, composer);
                    long toggleHash = composer.compoundKeyHash;
                    LocalValues toggleLocals = composer.currentLocals();
                    UiModifier toggleMaterialized = ModifierOps.materialize(composer, toggleModifier);
                    // A second layout node for the toggle row, opened inside the column and closed
                    // by end(true) after the hint text.
                    composer.startReusableNode();
                    int toggleKeyHash = (int) (toggleHash ^ toggleHash >>> 32);
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, composer, togglePolicy);
                    NodeUpdater.set(setLocals, composer, toggleLocals);
                    NodeUpdater.set(setKeyHash, composer, toggleKeyHash);
                    NodeUpdater.syncKeyHash(composer);
                    NodeUpdater.set(setModifier, composer, toggleMaterialized);
                    String toggleLabel = StringResources.get(R.string.list_all_bluetooth_devices, composer);
                    boolean activityChanged = composer.changed(activityArg);
                    Object onToggle = composer.rememberedValue();
                    // The toggle callback depends only on the activity, so only a change of
                    // activityArg rebuilds it.
                    if (activityChanged || onToggle == empty) {
                        onToggle = new ListAllDevicesCallback(17, activityArg);
                        composer.updateRememberedValue(onToggle);
                    }
                    // The toggle shows this.enabled, and changes go to the remembered
                    // ListAllDevicesCallback.
                    SettingsWidgets.toggleRow(toggleLabel, this.enabled, (Function1) onToggle, composer, 0);
                    String toggleHint = StringResources.get(R.string.list_all_bluetooth_devices_hint, composer);
                    TextStyleSpec hintStyle = ((TextStyles) composer.consume(typographyKey)).caption;
                    TextComponent.text(toggleHint, null, ((ColorPalette) composer.consume(PaletteLocals.PALETTE)).mutedColor,
                            0L, 0L, 0L, 0, false, 0, 0, hintStyle, composer, 0, 131066);
                    composer.end(true);

                    // Bluetooth printers
                    if (!(Boolean) bluetoothArg.getValue()) {
                        composer.startReplaceGroup(2121150068);
                        boolean changedActivity = composer.changed(activityArg);
                        Object onClick = composer.rememberedValue();
                        if (changedActivity || onClick == empty) {
                            // Each ActivityAction here differs only by its number: 9 for enabling
                            // Bluetooth, 10 for permission, 11 for adding a Bluetooth printer, 7
                            // for adding a network printer and 8 for the footer link.
                            onClick = new ActivityAction(activityArg, 9);
                            composer.updateRememberedValue(onClick);
                        }
                        ComposeHelpers.button((Function0) onClick, ComposeHelpers.toModifier(fillWidth), false, null, null,
                                null, null, ComposeHelpers.enableBluetoothButtonContent, composer, 805306416, 508);
                        composer.end(false);
                    } else if (!(Boolean) permissionArg.getValue()) {
                        composer.startReplaceGroup(2121563949);
                        boolean changedActivity = composer.changed(activityArg);
                        Object onClick = composer.rememberedValue();
                        if (changedActivity || onClick == empty) {
                            onClick = new ActivityAction(activityArg, 10);
                            composer.updateRememberedValue(onClick);
                        }
                        ComposeHelpers.button((Function0) onClick, ComposeHelpers.toModifier(fillWidth), false, null, null,
                                null, null, ComposeHelpers.permissionButtonContent, composer, 805306416, 508);
                        composer.end(false);
                    } else {
                        // Scans the map's values and stops at the first Bluetooth printer; the map
                        // is scanned again below to collect the rows.
                        boolean hasBluetoothPrinter = false;
                        for (PrinterSettings printer : ((Settings) settingsArg.getValue()).getPrintersMap().values()) {
                            if (printer.getInterface() == PrinterInterface.BLUETOOTH) {
                                hasBluetoothPrinter = true;
                                break;
                            }
                        }
                        // Both branches open a replace group with a key of their own and close it
                        // before leaving, as with the card.
                        if (hasBluetoothPrinter) {
                            composer.startReplaceGroup(2122831105);
                            Map<String, PrinterSettings> printersMap = ((Settings) settingsArg.getValue()).getPrintersMap();
                            // LinkedHashMap keeps the rows in the settings map's iteration order,
                            // filtered to Bluetooth printers only.
                            LinkedHashMap<String, PrinterSettings> bluetoothPrinters = new LinkedHashMap<>();
                            for (Map.Entry<String, PrinterSettings> entry : printersMap.entrySet()) {
                                if (entry.getValue().getInterface() == PrinterInterface.BLUETOOTH) {
                                    bluetoothPrinters.put(entry.getKey(), entry.getValue());
                                }
                            }
                            for (Map.Entry<String, PrinterSettings> entry : bluetoothPrinters.entrySet()) {
                                String name = entry.getKey();
                                PrinterSettings printer = entry.getValue();
                                // The default printer name is read again for each row, and every
                                // row receives it along with its own name and settings.
                                String defaultPrinter = ((Settings) settingsArg.getValue()).getDefaultPrinter();
                                SettingsWidgets.printerRow(activityArg, name, printer, defaultPrinter, composer, 8);
                            }
                            composer.end(false);
                        } else {
                            // With no Bluetooth printer saved, an explanatory text and an
                            // add-Bluetooth-printer button appear in place of the list.
                            composer.startReplaceGroup(2122024361);
                            String noBluetooth = StringResources.get(R.string.no_bluetooth_printers, composer);
                            TextStyleSpec emptyStyle = ((TextStyles) composer.consume(TypographyLocals.TYPOGRAPHY)).body;
                            FillElement emptyFill = SizeModifiers.fillWidth;
                            TextComponent.text(noBluetooth, ComposeHelpers.toModifier(emptyFill), 0L, 0L, 0L, 0L, 0,
                                    false, 0, 0, emptyStyle, composer, 48, 131068);
                            boolean changedActivity = composer.changed(activityArg);
                            Object onClick = composer.rememberedValue();
                            if (changedActivity || onClick == empty) {
                                onClick = new ActivityAction(activityArg, 11);
                                composer.updateRememberedValue(onClick);
                            }
                            ComposeHelpers.button((Function0) onClick, ComposeHelpers.toModifier(emptyFill), false, null,
                                    null, null, null, ComposeHelpers.addBluetoothPrinterButtonContent, composer, 805306416, 508);
                            composer.end(false);
                        }
                    }

                    // USB printers
                    String usbTitle = StringResources.get(R.string.usb_title, composer);
                    TextStyleSpec usbTitleStyle = ((TextStyles) composer.consume(TypographyLocals.TYPOGRAPHY)).headline;
                    TextComponent.text(usbTitle, ComposeHelpers.toModifier(SizeModifiers.fillWidth), 0L, 0L, 0L, 0L, 0,
                            false, 0, 0, usbTitleStyle, composer, 48, 131068);
                    // USB follows the Bluetooth pattern without the enable or permission checks,
                    // and its empty state has no add button.
                    boolean hasUsbPrinter = false;
                    for (PrinterSettings printer : ((Settings) settingsArg.getValue()).getPrintersMap().values()) {
                        if (printer.getInterface() == PrinterInterface.USB) {
                            hasUsbPrinter = true;
                            break;
                        }
                    }
                    if (hasUsbPrinter) {
                        composer.startReplaceGroup(2124145195);
                        Map<String, PrinterSettings> printersMap = ((Settings) settingsArg.getValue()).getPrintersMap();
                        LinkedHashMap<String, PrinterSettings> usbPrinters = new LinkedHashMap<>();
                        for (Map.Entry<String, PrinterSettings> entry : printersMap.entrySet()) {
                            if (entry.getValue().getInterface() == PrinterInterface.USB) {
                                usbPrinters.put(entry.getKey(), entry.getValue());
                            }
                        }
                        for (Map.Entry<String, PrinterSettings> entry : usbPrinters.entrySet()) {
                            String name = entry.getKey();
                            PrinterSettings printer = entry.getValue();
                            String defaultPrinter = ((Settings) settingsArg.getValue()).getDefaultPrinter();
                            SettingsWidgets.printerRow(activityArg, name, printer, defaultPrinter, composer, 8);
                        }
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(2123786990);
                        String noUsb = StringResources.get(R.string.no_usb_printers, composer);
                        TextStyleSpec emptyStyle = ((TextStyles) composer.consume(TypographyLocals.TYPOGRAPHY)).body;
                        TextComponent.text(noUsb, ComposeHelpers.toModifier(SizeModifiers.fillWidth), 0L, 0L, 0L, 0L, 0,
                                false, 0, 0, emptyStyle, composer, 48, 131068);
                        composer.end(false);
                    }

                    // TCP/IP printers
                    String networkTitle = StringResources.get(R.string.network_title, composer);
                    TextStyleSpec networkTitleStyle = ((TextStyles) composer.consume(TypographyLocals.TYPOGRAPHY)).headline;
                    TextComponent.text(networkTitle, ComposeHelpers.toModifier(SizeModifiers.fillWidth), 0L, 0L, 0L, 0L,
                            0, false, 0, 0, networkTitleStyle, composer, 48, 131068);
                    // The TCP/IP group is always opened and may hold zero rows. There is no
                    // empty-state text, and the add-network-printer button after it is always
                    // shown.
                    composer.startReplaceGroup(-1732563233);
                    // Network rows are collected with the same filter-and-copy step as the other
                    // sections, keyed by printer name.
                    Map<String, PrinterSettings> printersMap = ((Settings) settingsArg.getValue()).getPrintersMap();
                    LinkedHashMap<String, PrinterSettings> networkPrinters = new LinkedHashMap<>();
                    for (Map.Entry<String, PrinterSettings> entry : printersMap.entrySet()) {
                        if (entry.getValue().getInterface() == PrinterInterface.TCP_IP) {
                            networkPrinters.put(entry.getKey(), entry.getValue());
                        }
                    }
                    for (Map.Entry<String, PrinterSettings> entry : networkPrinters.entrySet()) {
                        String name = entry.getKey();
                        PrinterSettings printer = entry.getValue();
                        String defaultPrinter = ((Settings) settingsArg.getValue()).getDefaultPrinter();
                        SettingsWidgets.printerRow(activityArg, name, printer, defaultPrinter, composer, 8);
                    }
                    composer.end(false);
                    boolean changedActivity = composer.changed(activityArg);
                    Object onAddNetwork = composer.rememberedValue();
                    if (changedActivity || onAddNetwork == empty) {
                        onAddNetwork = new ActivityAction(activityArg, 7);
                        composer.updateRememberedValue(onAddNetwork);
                    }
                    FillElement footerFill = SizeModifiers.fillWidth;
                    ComposeHelpers.button((Function0) onAddNetwork, ComposeHelpers.toModifier(footerFill), false, null, null,
                            null, null, ComposeHelpers.addNetworkPrinterButtonContent, composer, 805306416, 508);

                    // Footer with version and link text
                    UiModifier footerModifier = ComposeHelpers.toModifier(footerFill);
                    LayoutPolicy footerPolicy = LayoutHelpers.layoutPolicy(0, composer);
                    long footerHash = composer.compoundKeyHash;
                    int footerKeyHash = (int) (footerHash ^ footerHash >>> 32);
                    LocalValues footerLocals = composer.currentLocals();
                    UiModifier footerMaterialized = ModifierOps.materialize(composer, footerModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, composer, footerPolicy);
                    NodeUpdater.set(setLocals, composer, footerLocals);
                    NodeUpdater.set(setKeyHash, composer, footerKeyHash);
                    NodeUpdater.syncKeyHash(composer);
                    NodeUpdater.set(setModifier, composer, footerMaterialized);
                    // The version line is formatted from a string resource through
                    // Resources.getString with a literal argument.
                    String version = ((Resources) composer.consume(AndroidLocals.RESOURCES))
                            .getString(R.string.about_version, "1.0.0");
                    LocalKey footerTypography = TypographyLocals.TYPOGRAPHY;
                    TextStyleSpec versionStyle = ((TextStyles) composer.consume(footerTypography)).caption;
                    LocalKey paletteKey = PaletteLocals.PALETTE;
                    TextComponent.text(version, null, ((ColorPalette) composer.consume(paletteKey)).mutedColor, 0L,
                            0L, 0L, 0, false, 0, 0, versionStyle, composer, 0, 131066);
                    String linkText = StringResources.get(R.string.about_link, composer);
                    TextStyleSpec linkStyle = ((TextStyles) composer.consume(footerTypography)).caption;
                    // The link uses the same muted palette color as the version line.
                    long linkColor = ((ColorPalette) composer.consume(paletteKey)).mutedColor;
                    boolean linkActivityChanged = composer.changed(activityArg);
                    Object onLinkClick = composer.rememberedValue();
                    if (linkActivityChanged || onLinkClick == empty) {
                        onLinkClick = new ActivityAction(activityArg, 8);
                        composer.updateRememberedValue(onLinkClick);
                    }
                    // The link is ordinary text made clickable through ComposeHelpers.clickable,
                    // with the remembered ActivityAction as its action.
                    TextComponent.text(linkText, ComposeHelpers.clickable(emptyModifier, false, null, (Function0) onLinkClick, 15),
                            linkColor, 0L, 0L, 0L, 0, false, 0, 0, linkStyle, composer, 0, 131064);
                    // Closes the footer node and then the column node, in reverse order of their
                    // startReusableNode calls.
                    composer.end(true);
                    composer.end(true);
                } else {
                    // When skipped, none of the nodes above are touched, and Unit is still
                    // returned.
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            default: {
                // The default case reads the slots with the panel constructor's types and renders
                // them with flags from ChangeFlags.update(7).
                ComposableContent model = (ComposableContent) this.activity;
                Function0 onDismiss = (Function0) this.connectionState;
                UiModifier modifier = (UiModifier) this.bluetoothState;
                MenuItemColors options = (MenuItemColors) this.permissionState;
                PaddingValues extras = (PaddingValues) this.settingsState;
                UiComposer composer = (UiComposer) arg1;
                PanelContent.render(model, onDismiss, modifier, this.enabled, options, extras, composer, ChangeFlags.update(7));
                return unit;
            }
        }
    }

    /**
     * Constructor for cases 0 and 1; case 0 builds one with index 1 for its surface content.
     */
    public PrinterScreenContent(PrintActivity activity, ValueState connectionState, boolean enabled,
            ValueState bluetoothState, ValueState permissionState, MutableValueState settingsState, int caseIndex) {
        // caseIndex is stored as given. Only 0 and 1 match these slot types, since any other value
        // reaches the default case and its casts.
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.connectionState = connectionState;
        this.enabled = enabled;
        this.bluetoothState = bluetoothState;
        this.permissionState = permissionState;
        this.settingsState = settingsState;
    }
}
