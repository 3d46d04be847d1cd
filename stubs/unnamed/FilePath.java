package unnamed;

import java.io.File;

/** Stands in for okio's Path: a file system path, held as its UTF-8 bytes. */
public final class FilePath {
    public static final String SEPARATOR = File.separator;
    public final ByteSequence bytes;

    public FilePath(ByteSequence bytes) {
        this.bytes = bytes;
    }

    /** The drive letter of a Windows path such as "C:x", else null. */
    public Character volumeLetter() {
        if (bytes.size() < 2 || bytes.getByte(1) != ':') {
            return null;
        }
        char c = (char) bytes.getByte(0);
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') ? c : null;
    }

    public File toFile() {
        return new File(toString());
    }

    @Override
    public String toString() {
        return bytes.toString();
    }
}
