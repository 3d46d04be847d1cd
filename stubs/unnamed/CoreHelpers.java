package unnamed;

import java.nio.charset.StandardCharsets;

/** Stands in for okio's UTF-8 encoding of a string. */
public final class CoreHelpers {
    public static ByteSequence encodeUtf8(String text) {
        return new ByteSequence(text.getBytes(StandardCharsets.UTF_8));
    }
}
