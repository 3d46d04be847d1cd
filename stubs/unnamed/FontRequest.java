package unnamed;

/**
 * Stands in for androidx.core's font request. The font provider it would name is played by the
 * file system here: query is the path of the font file the provider would hand over.
 */
public final class FontRequest {
    public final String query;

    public FontRequest(String query) {
        this.query = query;
    }
}
