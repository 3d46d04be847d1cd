/*
 * Checks a byte-array reader whose multi-byte reads follow a switchable byte order and whose skip
 * advances a position. It throws EOFException when too few bytes remain, naming the byte count for
 * skips.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.EOFException;
import java.nio.ByteOrder;
import org.junit.Test;

public class OrderedDataInputStreamTest {
    @Test
    public void readsInEitherOrderSkipsAndStopsAtTheEnd() throws Exception {
        byte[] data = {1, 2, 3, 4, 1, 2, 5, 0, 0, 0, 0, 0, 0, (byte) 0x80, 9, 9, 9, 7, (byte) 0xFF};
        OrderedDataInputStream in = new OrderedDataInputStream(data);
        assertEquals(0x01020304, in.readInt());
        in.byteOrder = ByteOrder.LITTLE_ENDIAN;
        assertEquals(0x0201, in.readShort());
        // Read little-endian, 0x80 lands in the top byte, so the long is negative.
        assertEquals(0x8000000000000005L, in.readLong());
        in.skipFully(3);
        // 4 + 2 + 8 + 3 = 17 bytes have been consumed.
        assertEquals(17, in.position);
        in.byteOrder = ByteOrder.BIG_ENDIAN;
        assertEquals(0x07FF, in.readUnsignedShort());
        EOFException end = assertThrows(EOFException.class, () -> in.skipFully(2));
        assertEquals("Reached EOF while skipping 2 bytes.", end.getMessage());
        assertThrows(EOFException.class, in::readInt);
    }
}
