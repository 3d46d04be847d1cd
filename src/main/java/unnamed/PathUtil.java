/*
 * Joins and normalizes file paths held as byte sequences, accepting both '/' and '\' as separators
 * and recognising Unix roots, drive letters and UNC prefixes. resolve joins two paths with a
 * separator and passes the buffer to normalize. normalize peels off the root, splits the rest into
 * segments, folds '.' and '..', and rebuilds the path with a single separator style. rootLength
 * and directorySeparatorOf inspect an existing path. separatorFor maps a byte or string to the
 * shared separator constants.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class PathUtil {
    public static final ByteSequence SLASH = CoreHelpers.encodeUtf8("/");
    public static final ByteSequence BACKSLASH = CoreHelpers.encodeUtf8("\\");
    public static final ByteSequence SLASHES = CoreHelpers.encodeUtf8("/\\");
    public static final ByteSequence DOT = CoreHelpers.encodeUtf8(".");
    public static final ByteSequence DOT_DOT = CoreHelpers.encodeUtf8("..");

    /**
     * Returns other unchanged when it has a root or a volume letter. Otherwise the separator comes
     * from path, then from other, then from the platform default. It is inserted only when path is
     * non-empty: "a/b" with "c" gives "a/b/c", while "" with "c" gives "c".
     */
    public static final FilePath resolve(FilePath path, FilePath other, boolean normalize) {
        other.getClass();
        if (rootLength(other) != -1) {
            return other;
        }
        if (other.volumeLetter() != null) {
            return other;
        }
        ByteSequence separator = directorySeparatorOf(path);
        if (separator == null) {
            separator = directorySeparatorOf(other);
            if (separator == null) {
                separator = separatorFor(FilePath.SEPARATOR);
            }
        }
        DataBuffer buffer = new DataBuffer();
        buffer.write(path.bytes);
        if (buffer.size > 0) {
            buffer.write(separator);
        }
        buffer.write(other.bytes);
        return normalize(buffer, normalize);
    }

    public static final ByteSequence directorySeparatorOf(FilePath path) {
        ByteSequence bytes = path.bytes;
        // A path that contains both separators reports '/'.
        if (ByteSequence.find(bytes, SLASH) != -1) {
            return SLASH;
        }
        if (ByteSequence.find(bytes, BACKSLASH) != -1) {
            return BACKSLASH;
        }
        return null;
    }

    /**
     * Returns the length of the root prefix, or -1 for a relative path. "/x" gives 1, and so does
     * a lone leading '\'. "\\host\share" gives 6, the index of the backslash after the host, and
     * "\\host" gives its full length.
     */
    public static final int rootLength(FilePath path) {
        ByteSequence bytes = path.bytes;
        if (bytes.size() == 0) {
            return -1;
        }
        if (bytes.getByte(0) == 47) {
            return 1;
        }
        if (bytes.getByte(0) == 92) {
            if (bytes.size() <= 2 || bytes.getByte(1) != 92) {
                return 1;
            }
            int index = bytes.indexOf(BACKSLASH.internalArray(), 2);
            if (index == -1) {
                return bytes.size();
            }
            return index;
        }
        // Any other root must be a letter, then ':' (58), then '\', as in "C:\x", which gives 3.
        // '{' and '[' are the bytes just after 'z' and 'Z'.
        if (bytes.size() <= 2 || bytes.getByte(1) != 58 || bytes.getByte(2) != 92) {
            return -1;
        }
        char c = (char) bytes.getByte(0);
        if (('a' <= c && c < '{') || ('A' <= c && c < '[')) {
            return 3;
        }
        return -1;
    }

    public static final FilePath normalize(DataBuffer source, boolean normalize) {
        int leadingSlashes = 0;
        DataBuffer result = new DataBuffer();
        ByteSequence separator = null;
        // Consumes every leading separator; the first one fixes the separator used to rebuild the
        // path.
        while (true) {
            if (!source.startsWith(SLASH)) {
                if (!source.startsWith(BACKSLASH)) {
                    break;
                }
            }
            byte slashByte = source.readByte();
            if (separator == null) {
                separator = separatorFor(slashByte);
            }
            leadingSlashes++;
        }
        // Two or more leading backslashes mark a UNC path, rebuilt with exactly two. A run of
        // leading slashes collapses to one, so "//a" becomes "/a".
        boolean isUnc = leadingSlashes >= 2 && Intrinsics.areEqual(separator, BACKSLASH);
        if (isUnc) {
            separator.getClass();
            result.write(separator);
            result.write(separator);
        } else if (leadingSlashes > 0) {
            separator.getClass();
            result.write(separator);
        } else {
            // With no root, the separator comes from the first separator found in the path, or
            // from the platform default if there is none.
            long end = source.indexOfAny(SLASHES);
            if (separator == null) {
                if (end == -1) {
                    separator = separatorFor(FilePath.SEPARATOR);
                } else {
                    separator = separatorFor(source.getByte(end));
                }
            }
            // With backslash separators, a drive prefix is kept as the root. "C:\x" (separator at
            // index 2) moves "C:\" into the result, while "C:x" moves only "C:".
            if (Intrinsics.areEqual(separator, BACKSLASH) && source.size >= 2 && source.getByte(1L) == 58) {
                char c = (char) source.getByte(0L);
                if (('a' <= c && c < '{') || ('A' <= c && c < '[')) {
                    if (end == 2) {
                        result.writeFrom(source, 3L);
                    } else {
                        result.writeFrom(source, 2L);
                    }
                }
            }
        }
        // hasRoot is true whenever anything was written above, including a bare drive prefix.
        boolean hasRoot = result.size > 0;
        ArrayList segments = new ArrayList();
        while (true) {
            if (!source.exhausted()) {
                long segmentEnd = source.indexOfAny(SLASHES);
                ByteSequence segment;
                if (segmentEnd == -1) {
                    segment = source.readByteSequence(source.size);
                } else {
                    segment = source.readByteSequence(segmentEnd);
                    source.readByte();
                }
                // A '..' directly under a root is dropped, since nothing lies above the root. It
                // is kept when not normalizing, or when a relative path has nothing left to
                // cancel; otherwise it removes the previous segment. So "/a/./b/../c" gives
                // "/a/c", "/../a" gives "/a", and "../a" stays "../a".
                if (Intrinsics.areEqual(segment, DOT_DOT)) {
                    if (!hasRoot || !segments.isEmpty()) {
                        if (!normalize || (!hasRoot && (segments.isEmpty() || Intrinsics.areEqual(CollectionsKt.last(segments), DOT_DOT)))) {
                            segments.add(segment);
                        } else if (isUnc && segments.size() == 1) {
                            // the host of a UNC path is never removed
                        } else {
                            CollectionsKt.removeLast(segments);
                        }
                    }
                } else if (!Intrinsics.areEqual(segment, DOT) && !Intrinsics.areEqual(segment, ByteSequence.EMPTY)) {
                    segments.add(segment);
                }
            } else {
                int size = segments.size();
                for (int index = 0; index < size; index++) {
                    if (index > 0) {
                        result.write(separator);
                    }
                    result.write((ByteSequence) segments.get(index));
                }
                // An empty result, such as "a/.." with normalize, becomes ".".
                if (result.size == 0) {
                    result.write(DOT);
                }
                return new FilePath(result.readByteSequence(result.size));
            }
        }
    }

    /**
     * Only '/' (47) and '\' (92) are accepted. Any other byte throws through ThrowHelpers.argumentError.
     */
    public static final ByteSequence separatorFor(byte b) {
        if (b == 47) {
            return SLASH;
        }
        if (b == 92) {
            return BACKSLASH;
        }
        ThrowHelpers.argumentError("not a directory separator: " + b);
        return null;
    }

    /**
     * String form of separatorFor(byte). It throws IllegalArgumentException for anything but
     * exactly "/" or "\".
     */
    public static final ByteSequence separatorFor(String str) {
        if (Intrinsics.areEqual(str, "/")) {
            return SLASH;
        }
        if (Intrinsics.areEqual(str, "\\")) {
            return BACKSLASH;
        }
        throw new IllegalArgumentException("not a directory separator: " + str);
    }
}
