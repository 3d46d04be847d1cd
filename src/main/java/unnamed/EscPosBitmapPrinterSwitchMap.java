package unnamed;

/** The case numbers EscPosBitmapPrinter switches on, by PrinterInterface: Bluetooth 1, USB 2, TCP/IP 3. */
public final class EscPosBitmapPrinterSwitchMap {
    public static final int[] switchMap = new int[PrinterInterface.values().length];

    static {
        switchMap[PrinterInterface.BLUETOOTH.ordinal()] = 1;
        switchMap[PrinterInterface.USB.ordinal()] = 2;
        switchMap[PrinterInterface.TCP_IP.ordinal()] = 3;
    }
}
