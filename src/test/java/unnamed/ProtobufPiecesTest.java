package unnamed;

import static org.junit.Assert.assertEquals;

import com.calnobex.print.Settings;

import org.junit.Test;

public class ProtobufPiecesTest {
    private static RawMessageInfo info(String info) {
        return new RawMessageInfo(Settings.getDefaultInstance(), info, new Object[0]);
    }

    @Test
    public void messageInfoFlagsGiveTheSyntax() {
        assertEquals(2, info("\u0000\u0005").getSyntax());
        assertEquals(1, info("\u0001").getSyntax());
        assertEquals(3, info("\u0004").getSyntax());
        // Characters from U+D800 carry their low 13 bits each, low bits first.
        assertEquals(1 | 2 << 13 | 3 << 26, info("\ue001\ue002\u0003").flags);
    }
}
