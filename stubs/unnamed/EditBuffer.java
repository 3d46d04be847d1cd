package unnamed;

/**
 * Stands in for Compose's EditingBuffer: text with a selection. Deleting a span moves a selection
 * end past it back by its length, and one inside it to its start.
 */
public final class EditBuffer {
    public final TextContent text;
    public int selectionStart;
    public int selectionEnd;

    public EditBuffer(String text, int selectionStart, int selectionEnd) {
        this.text = new TextContent(text);
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
    }

    public void delete(int start, int end) {
        int from = Math.min(start, end);
        int to = Math.max(start, end);
        text.chars.delete(from, to);
        selectionStart = shift(selectionStart, from, to);
        selectionEnd = shift(selectionEnd, from, to);
    }

    private static int shift(int offset, int from, int to) {
        return offset >= to ? offset - (to - from) : Math.min(offset, from);
    }
}
