/*
 * Checks how the accessibility delegate splits the two-line text "hello\nworld" into pages by node
 * height, for left-to-right and right-to-left text. It also checks that an empty text or an empty
 * span gives no range.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TextAccessibilityDelegateTest {
    /** "hello\nworld": two lines 10 high, in a node whose rounded height is one line. */
    private static TextAccessibilityDelegate pages(ResolvedDirection direction) {
        TextAccessibilityDelegate pages = new TextAccessibilityDelegate();
        pages.text = "hello\nworld";
        pages.layoutResult = new TextLayout(new ParagraphLayout(pages.text, 10f, 6f), direction);
        // The node runs from 100.4 to 110.3, which is 9.9 high and rounds to 10, the height of one
        // line.
        pages.node = new NodeInfo(new NodeConfig(), new BoundsRect(0f, 100.4f, 50f, 110.3f));
        return pages;
    }

    @Test
    public void pagesOfATwoLineText() {
        TextAccessibilityDelegate pages = pages(ResolvedDirection.Ltr);
        // Going forward from 0 gives 0 to 11, the whole text. Going back from 11 gives 6 to 11,
        // the second line after "hello\n".
        assertArrayEquals(new int[] {0, 11}, pages.nextBoundary(0).clone());
        assertArrayEquals(new int[] {6, 11}, pages.previousBoundary(11).clone());
        assertNull(pages.following(11));
        assertNull(pages.preceding(0));
    }

    @Test
    public void rightToLeftPagesStartAtTheLineEnd() {
        // In right-to-left text the page going back from 11 starts at 10, not at 6.
        assertArrayEquals(new int[] {10, 11}, pages(ResolvedDirection.Rtl).preceding(11).clone());
    }

    @Test
    public void emptySpansGiveNoRange() {
        TextAccessibilityDelegate pages = pages(ResolvedDirection.Ltr);
        pages.text = "";
        assertNull(pages.following(0));
        // A span whose start equals its end, here 4 to 4, gives null instead of an empty range.
        assertNull(pages.toRange(4, 4));
    }
}
