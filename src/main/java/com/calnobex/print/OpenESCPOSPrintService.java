package com.calnobex.print;

import android.app.Application;

import java.util.LinkedHashMap;

/**
 * The application: keeps the open printer connections, per printer, between print jobs.
 */
public class OpenESCPOSPrintService extends Application {
    public final LinkedHashMap bluetoothChannels = new LinkedHashMap();
    public final LinkedHashMap usbChannels = new LinkedHashMap();
    public final LinkedHashMap networkChannels = new LinkedHashMap();
    public final LinkedHashMap bluetoothConnections = new LinkedHashMap();
    public final LinkedHashMap networkConnections = new LinkedHashMap();
}
