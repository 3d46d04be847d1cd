package unnamed;

import java.util.function.IntUnaryOperator;
import java.util.function.Supplier;

/**
 * Stands in for Compose's vertical scroll layout of a text field: its scroll position, the
 * cursor, the offset mapping of the shown text and the provider of its TextLayoutHolder.
 */
public final class VerticalScrollLayout {
    public final TextScrollerPosition scrollPosition;
    public final int cursorOffset;
    public final IntUnaryOperator mappedText;
    public final Supplier<?> layoutProvider;

    public VerticalScrollLayout(TextScrollerPosition scrollPosition, int cursorOffset, IntUnaryOperator mappedText,
            Supplier<?> layoutProvider) {
        this.scrollPosition = scrollPosition;
        this.cursorOffset = cursorOffset;
        this.mappedText = mappedText;
        this.layoutProvider = layoutProvider;
    }
}
