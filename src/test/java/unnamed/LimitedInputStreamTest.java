/*
 * Checks that a stream capped at 3 bytes returns the first two bytes by array read and the third
 * by single read, then -1, leaving the buffer untouched past what was read.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import org.junit.Test;

public class LimitedInputStreamTest {
    @Test
    public void readsStopAtTheCap() throws Exception {
        LimitedInputStream in = new LimitedInputStream(3, new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5}));
        byte[] buffer = new byte[5];
        assertEquals(2, in.read(buffer, 0, 2));
        assertEquals(3, in.read());
        assertEquals(-1, in.read(buffer, 0, 5));
        assertArrayEquals(new byte[] {1, 2, 0, 0, 0}, buffer);
    }
}
