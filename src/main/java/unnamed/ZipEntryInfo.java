/*
 * Immutable record of a name, a code, flags and an extra value; the three-argument constructor
 * sets extra to -1, and the two constructors take their arguments in different orders.
 */
package unnamed;

public final class ZipEntryInfo {
    public final int code;
    public final int extra;
    public final int flags;
    public final String name;

    public ZipEntryInfo(int code, int flags, String name) {
        super();
        this.name = name;
        this.code = code;
        this.flags = flags;
        this.extra = -1;
    }

    public ZipEntryInfo(String name, int code, int flags, int extra) {
        super();
        this.name = name;
        this.code = code;
        this.flags = flags;
        this.extra = extra;
    }
}
