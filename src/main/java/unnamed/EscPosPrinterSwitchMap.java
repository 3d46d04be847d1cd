package unnamed;

/** The case numbers EscPosPrinter switches on, by PrinterInterface: Bluetooth 1, TCP/IP 2, USB none. */
public final class EscPosPrinterSwitchMap {
    public static final int[] switchMap = new int[PrinterInterface.values().length];

    static {
        switchMap[PrinterInterface.BLUETOOTH.ordinal()] = 1;
        switchMap[PrinterInterface.TCP_IP.ordinal()] = 2;
    }
}
