/*
 * Unlike MultiParagraph, text never wraps at a width and no font is measured, so every position is
 * a plain multiple; offsets are not range-checked, and lineForOffset puts out-of-range ones on the
 * first or last line.
 */
package unnamed;

/**
 * Stands in for Compose's MultiParagraph: a line ends after each '\n'; every line is lineHeight
 * tall and every character advance wide.
 */
public final class ParagraphLayout {
    final String text;
    public final int lineCount;
    final int[] lineStarts;
    final float lineHeight;
    final float advance;

    public ParagraphLayout(String text, float lineHeight, float advance) {
        this.text = text;
        this.lineHeight = lineHeight;
        this.advance = advance;
        int count = 1;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                count++;
            }
        }
        lineStarts = new int[count];
        for (int i = 0, line = 1; line < count; i++) {
            if (text.charAt(i) == '\n') {
                lineStarts[line++] = i + 1;
            }
        }
        lineCount = count;
    }

    public int lineForOffset(int offset) {
        int line = 0;
        while (line + 1 < lineCount && lineStarts[line + 1] <= offset) {
            line++;
        }
        return line;
    }

    public int lineForPosition(float y) {
        return Math.max(0, Math.min(lineCount - 1, (int) (y / lineHeight)));
    }

    public float lineTop(int line) {
        return line * lineHeight;
    }

    public float lineBottom(int line) {
        return (line + 1) * lineHeight;
    }

    /** The offset after the line; with visibleEnd, before its '\n'. */
    public int lineEnd(int line, boolean visibleEnd) {
        int end = line + 1 < lineCount ? lineStarts[line + 1] : text.length();
        return visibleEnd && end > lineStarts[line] && text.charAt(end - 1) == '\n' ? end - 1 : end;
    }

    public float horizontalPosition(int offset) {
        return (offset - lineStarts[lineForOffset(offset)]) * advance;
    }
}
