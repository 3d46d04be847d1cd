package unnamed;

import static org.junit.Assert.assertEquals;

import com.calnobex.print.Settings;

import org.junit.Test;

public class ProtobufPiecesTest {
    private static h21 info(String info) {
        return new h21(Settings.getDefaultInstance(), info, new Object[0]);
    }

    @Test
    public void messageInfoFlagsGiveTheSyntax() {
        assertEquals(2, info("\u0000\u0005").getMode());
        assertEquals(1, info("\u0001").getMode());
        assertEquals(3, info("\u0004").getMode());
        // Characters from U+D800 carry their low 13 bits each, low bits first.
        assertEquals(1 | 2 << 13 | 3 << 26, info("\ue001\ue002\u0003").flags);
    }
}
