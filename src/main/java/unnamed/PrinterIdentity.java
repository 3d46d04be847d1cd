package unnamed;

/** A discovered printer's address (its settings key) and the name it is listed under. */
public final class PrinterIdentity {
    public final String address;
    public final String name;

    public PrinterIdentity(String address, String name) {
        this.address = address;
        this.name = name;
    }
}
