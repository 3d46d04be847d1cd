package unnamed;

/** javac's switch map over PrinterInterface for EscPosBitmapPrinter: Bluetooth 1, USB 2, TCP/IP 3. */
public final class PrinterInterfaceMap {
    public static final int[] $SwitchMap$unnamed$vd0 = new int[PrinterInterface.values().length];

    static {
        $SwitchMap$unnamed$vd0[PrinterInterface.BLUETOOTH.ordinal()] = 1;
        $SwitchMap$unnamed$vd0[PrinterInterface.USB.ordinal()] = 2;
        $SwitchMap$unnamed$vd0[PrinterInterface.TCP_IP.ordinal()] = 3;
    }
}
