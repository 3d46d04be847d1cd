package unnamed;

/** Stands in for Compose's editing text store (gap buffer): the characters of an EditBuffer. */
public final class TextContent {
    final StringBuilder chars;

    public TextContent(String text) {
        this.chars = new StringBuilder(text);
    }

    public int length() {
        return chars.length();
    }

    @Override
    public String toString() {
        return chars.toString();
    }
}
