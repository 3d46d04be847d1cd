package unnamed;

/** Stands in for okio's String-to-Path conversion: the text's bytes, normalized by PathUtil. */
public final class PathParser {
    public static FilePath parse(String text, boolean normalize) {
        return PathUtil.normalize(new DataBuffer().write(CoreHelpers.encodeUtf8(text)), normalize);
    }
}
