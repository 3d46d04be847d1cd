package com.calnobex.print;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

import unnamed.SettingsBuilder;
import unnamed.PrintersEntryHolder;

public final class Settings extends GeneratedMessageLite<Settings, SettingsBuilder> implements MessageLiteOrBuilder {
    public static final int PRINTERS_FIELD_NUMBER = 2;
    public static final int DEFAULT_PRINTER_FIELD_NUMBER = 1;
    public static final int LIST_ALL_BLUETOOTH_DEVICES_FIELD_NUMBER = 3;
    public static final int UPDATE_LAST_CHECKED_EPOCH_S_FIELD_NUMBER = 4;
    public static final int UPDATE_DISMISSED_VERSION_FIELD_NUMBER = 5;
    private static final Settings DEFAULT_INSTANCE = new Settings();
    private static volatile Parser PARSER;
    private int bitField0_;
    private boolean listAllBluetoothDevices_;
    private int updateDismissedVersion_;
    private long updateLastCheckedEpochS_;
    private MapFieldLite printers_ = MapFieldLite.emptyMapField();
    private String defaultPrinter_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(Settings.class, DEFAULT_INSTANCE);
    }

    private Settings() {
    }

    private void clearDefaultPrinter() {
        this.defaultPrinter_ = getDefaultInstance().getDefaultPrinter();
    }

    private void clearListAllBluetoothDevices() {
        this.bitField0_ &= -2;
        this.listAllBluetoothDevices_ = false;
    }

    private void clearUpdateDismissedVersion() {
        this.updateDismissedVersion_ = 0;
    }

    private void clearUpdateLastCheckedEpochS() {
        this.updateLastCheckedEpochS_ = 0L;
    }

    public static Map getMutablePrinters(Settings settings) {
        return settings.getMutablePrintersMap();
    }

    public static Settings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Map<String, PrinterSettings> getMutablePrintersMap() {
        return internalGetMutablePrinters();
    }

    private void setDefaultPrinter(String value) {
        value.getClass();
        this.defaultPrinter_ = value;
    }

    private void setDefaultPrinterBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.defaultPrinter_ = bytes.toStringUtf8();
    }

    private void setListAllBluetoothDevices(boolean value) {
        this.bitField0_ |= 1;
        this.listAllBluetoothDevices_ = value;
    }

    private void setUpdateDismissedVersion(int value) {
        this.updateDismissedVersion_ = value;
    }

    private void setUpdateLastCheckedEpochS(long value) {
        this.updateLastCheckedEpochS_ = value;
    }

    public static void assignDefaultPrinter(Settings settings, String value) {
        settings.setDefaultPrinter(value);
    }

    public static void assignListAllBluetoothDevices(Settings settings, boolean value) {
        settings.setListAllBluetoothDevices(value);
    }

    private MapFieldLite internalGetMutablePrinters() {
        MapFieldLite printers = this.printers_;
        if (!printers.isMutable()) {
            printers = printers.mutableCopy();
            this.printers_ = printers;
        }
        return printers;
    }

    private MapFieldLite internalGetPrinters() {
        return this.printers_;
    }

    public static void assignUpdateDismissedVersion(Settings settings, int value) {
        settings.setUpdateDismissedVersion(value);
    }

    public static void assignUpdateLastCheckedEpochS(Settings settings, long value) {
        settings.setUpdateLastCheckedEpochS(value);
    }

    public static SettingsBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Settings parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Settings parseFrom(ByteBuffer byteBuffer) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public boolean containsPrinters(String key) {
        key.getClass();
        return internalGetPrinters().containsKey(key);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object firstArg, Object secondArg) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "defaultPrinter_", "printers_", PrintersEntryHolder.defaultEntry, "listAllBluetoothDevices_", "updateLastCheckedEpochS_", "updateDismissedVersion_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0001\u0000\u0000\u0001\u0208\u00022\u0003\u1007\u0000\u0004\u0002\u0005\u0004", objects);
            case NEW_MUTABLE_INSTANCE:
                return new Settings();
            case NEW_BUILDER:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Settings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getDefaultPrinter() {
        return this.defaultPrinter_;
    }

    public ByteString getDefaultPrinterBytes() {
        return ByteString.copyFromUtf8(this.defaultPrinter_);
    }

    public boolean getListAllBluetoothDevices() {
        return this.listAllBluetoothDevices_;
    }

    @Deprecated
    public Map<String, PrinterSettings> getPrinters() {
        return getPrintersMap();
    }

    public int getPrintersCount() {
        return internalGetPrinters().size();
    }

    public Map<String, PrinterSettings> getPrintersMap() {
        return Collections.unmodifiableMap(internalGetPrinters());
    }

    public PrinterSettings getPrintersOrDefault(String key, PrinterSettings printerSettings) {
        key.getClass();
        MapFieldLite map = internalGetPrinters();
        return map.containsKey(key) ? (PrinterSettings) map.get(key) : printerSettings;
    }

    public PrinterSettings getPrintersOrThrow(String key) {
        key.getClass();
        MapFieldLite map = internalGetPrinters();
        if (map.containsKey(key)) {
            return (PrinterSettings) map.get(key);
        }
        throw new IllegalArgumentException();
    }

    public int getUpdateDismissedVersion() {
        return this.updateDismissedVersion_;
    }

    public long getUpdateLastCheckedEpochS() {
        return this.updateLastCheckedEpochS_;
    }

    public boolean hasListAllBluetoothDevices() {
        return (this.bitField0_ & 1) != 0;
    }

    public static SettingsBuilder newBuilder(Settings settings) {
        return DEFAULT_INSTANCE.createBuilder(settings);
    }

    public static Settings parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static Settings parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, registry);
    }

    public static Settings parseFrom(ByteString bytes) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Settings parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static Settings parseFrom(byte[] data) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Settings parseFrom(byte[] data, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static Settings parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Settings parseFrom(InputStream inputStream, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static Settings parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Settings parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }
}
