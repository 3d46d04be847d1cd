/*
 * Checks deleting a number of characters before and after the selection: the text left behind, the
 * shifted selection, clamping at both ends, and refusal of negative lengths.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DeleteSurroundingTextCommandTest {
    private static EditBuffer apply(String text, int start, int end, int before, int after) {
        EditBuffer buffer = new EditBuffer(text, start, end);
        new DeleteSurroundingTextCommand(before, after).applyTo(buffer);
        return buffer;
    }

    @Test
    public void deletesAroundTheCursor() {
        // Cursor at 5: "lo" before it and " wo" after it go, and the cursor moves back by 2 to 3.
        EditBuffer buffer = apply("hello world", 5, 5, 2, 3);
        assertEquals("helrld", buffer.text.toString());
        assertEquals(3, buffer.selectionStart);
        assertEquals(3, buffer.selectionEnd);
    }

    @Test
    public void keepsTheSelectedTextAndClampsAtBothEnds() {
        // Selection 2..7 is kept; "e" before it and "o" after it go, so the selection shifts left
        // by 1 to 1..6.
        EditBuffer buffer = apply("hello world", 2, 7, 1, 1);
        assertEquals("hllo wrld", buffer.text.toString());
        assertEquals(1, buffer.selectionStart);
        assertEquals(6, buffer.selectionEnd);
        // Lengths of Integer.MAX_VALUE clamp to the text bounds and delete the whole text without
        // an exception.
        assertEquals("", apply("hello world", 5, 5, Integer.MAX_VALUE, Integer.MAX_VALUE).text.toString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesANegativeLength() {
        new DeleteSurroundingTextCommand(-1, 0);
    }
}
