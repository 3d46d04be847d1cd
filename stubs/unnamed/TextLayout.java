package unnamed;

/** Stands in for Compose's TextLayoutResult: the laid-out lines, in one direction. */
public final class TextLayout {
    public final ParagraphLayout paragraphs;
    final ResolvedDirection direction;

    public TextLayout(ParagraphLayout paragraphs, ResolvedDirection direction) {
        this.paragraphs = paragraphs;
        this.direction = direction;
    }

    public int lineStart(int line) {
        return paragraphs.lineStarts[line];
    }

    public ResolvedDirection paragraphDirection(int offset) {
        return direction;
    }
}
