/*
 * Mutable holder for one byte array; the field stays null until a caller assigns it.
 */
package unnamed;

public final class ByteHolder {
    public byte[] data;

    public ByteHolder() {
        super();
    }
}
