package unnamed;

/** The name a discovered printer is listed under; its address (the settings key) is not kept. */
public final class PrinterIdentity {
    public final String name;

    public PrinterIdentity(String address, String name) {
        this.name = name;
    }
}
