/*
 * Tests path parsing and resolution for both slash styles, root lengths and separators, existence
 * checks on the default file system, and a parser that fills modification, access and creation
 * times from zip extra-field records. The boolean given to PathParser chooses whether ".", ".."
 * and doubled separators are collapsed. The zip tests feed bytes through a ByteReader and read the
 * results back from three ValueRef holders.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import kotlin.Unit;
import org.junit.Test;

public class FilePiecesTest {
    private static String parse(String path, boolean normalize) {
        return PathParser.parse(path, normalize).toString();
    }

    private static int rootLength(String path) {
        return PathUtil.rootLength(new FilePath(CoreHelpers.encodeUtf8(path)));
    }

    @Test
    public void pathsResolveAndNormalize() {
        // A relative child is appended to the base, while a rooted child or one with a drive
        // letter replaces the base.
        assertEquals("a/b/c", PathUtil.resolve(PathParser.parse("a/b", false), PathParser.parse("c", false), false).toString());
        assertEquals("/x", PathUtil.resolve(PathParser.parse("a", false), PathParser.parse("/x", false), false).toString());
        assertEquals("C:x", PathUtil.resolve(PathParser.parse("a", false), PathParser.parse("C:x", false), false).toString());
        // The empty and "." segments drop, and ".." removes "a".
        assertEquals("b", parse("a//./../b", true));
        assertEquals("a/../b", parse("a/../b", false));
        // Leading ".." of a relative path stay, ".." at a root is dropped, and a path that cancels
        // out entirely becomes ".".
        assertEquals("../../a", parse("../../a", true));
        assertEquals("/", parse("//..", true));
        assertEquals(".", parse("a/..", true));
        // ".." cannot climb above a "\\host" root, but below a drive root it removes "y".
        assertEquals("\\\\host", parse("\\\\host\\..", true));
        assertEquals("C:\\x", parse("C:\\y\\..\\x", true));
        assertTrue(FileSystemProvider.defaultFileSystem.exists(PathParser.parse(System.getProperty("java.io.tmpdir"), false)));
        assertFalse(FileSystemProvider.defaultFileSystem.exists(PathParser.parse("/no/such/file", false)));
    }

    @Test
    public void rootsAndSeparators() {
        // "/" counts 1, "\\host" counts 6 with or without a share, and "C:\" counts 3, while
        // drive-relative and relative paths give -1.
        assertEquals(1, rootLength("/x"));
        assertEquals(6, rootLength("\\\\host\\share"));
        assertEquals(6, rootLength("\\\\host"));
        assertEquals(3, rootLength("C:\\x"));
        assertEquals(-1, rootLength("C:x"));
        assertEquals(-1, rootLength("x/y"));
        assertEquals("\\", PathUtil.directorySeparatorOf(PathParser.parse("a\\b", false)).toString());
        assertNull(PathUtil.directorySeparatorOf(PathParser.parse("a", false)));
        // ':' is rejected as a separator whether it is passed as a byte or as a string.
        assertThrows(IllegalArgumentException.class, () -> PathUtil.separatorFor((byte) ':'));
        assertThrows(IllegalArgumentException.class, () -> PathUtil.separatorFor(":"));
    }

    private static ByteReader bytes(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        return new ByteReader(new ByteArrayInputStream(data));
    }

    @Test
    public void extendedTimestampsAreReadForTheirFlags() {
        ValueRef mod = new ValueRef(), access = new ValueRef(), create = new ValueRef();
        // Flags 0b101 set bits 0 and 2, so a modification time (1,0,0,0 little-endian = 1) and a
        // creation time (2,1,0,0 = 258) are read, and access is skipped.
        ByteReader reader = bytes(0b101, 1, 0, 0, 0, 2, 1, 0, 0);
        assertEquals(Unit.INSTANCE, new ZipExtraFieldParser(reader, mod, access, create).invoke(21589, 9L));
        assertEquals(1, mod.value);
        assertNull(access.value);
        assertEquals(258, create.value);
        assertThrows(IOException.class, () -> new ZipExtraFieldParser(bytes(7), mod, access, create).invoke(21589, 5L));
    }

    @Test
    public void ntfsTimesAreReadOnce() {
        ValueRef mod = new ValueRef(), access = new ValueRef(), create = new ValueRef();
        // These are three 8-byte little-endian values; the last has 1 in its top byte, giving 3 |
        // 1L << 56.
        ByteReader reader = bytes(1, 0, 0, 0, 0, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 3, 0, 0, 0, 0, 0, 0, 1);
        ZipExtraFieldParser parser = new ZipExtraFieldParser(mod, reader, access, create);
        assertEquals(Unit.INSTANCE, parser.invoke(10, 4L));
        assertEquals(Unit.INSTANCE, parser.invoke(1, 24L));
        assertEquals(1L, mod.value);
        assertEquals(2L, access.value);
        assertEquals(3L | (1L << 56), create.value);
        // A second 24-byte record on the same parser throws IOException.
        assertThrows(IOException.class, () -> parser.invoke(1, 24L));
    }
}
