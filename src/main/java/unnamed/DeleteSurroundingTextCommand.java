/*
 * Describes an edit that removes a given number of characters before the selection start and after
 * the selection end of an EditBuffer. The constructor rejects negative lengths, and applyTo clamps
 * both ranges to the text, including when the arithmetic overflows int. Equality, hashing and
 * toString depend only on the two lengths.
 */
package unnamed;

public final class DeleteSurroundingTextCommand implements TextEditCommand {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    /**
     * Both fields are stored before the check. A negative length is passed to
     * ThrowHelpers.argumentError.
     */
    public DeleteSurroundingTextCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        if (lengthBeforeCursor < 0 || lengthAfterCursor < 0) {
            ThrowHelpers.argumentError("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
    }

    @Override
    public void applyTo(EditBuffer buffer) {
        int selectionEnd = buffer.selectionEnd;
        TextContent text = buffer.text;
        // end is selectionEnd plus lengthAfterCursor. The test below is the signed-overflow check
        // for a sum: it is true only when both operands differ in sign from the result, as when 10
        // + Integer.MAX_VALUE wraps to a negative number.
        int end = selectionEnd + this.lengthAfterCursor;
        // On int overflow, delete up to the end of the text
        if (((selectionEnd ^ end) & (this.lengthAfterCursor ^ end)) < 0) {
            end = text.length();
        }

        // The after-cursor range is removed first, so deleting it cannot shift the before-cursor
        // offsets, and selectionStart is read only after this call. Example: selectionEnd 8,
        // lengthAfterCursor 10 and text length 12 give delete(8, 12).
        buffer.delete(buffer.selectionEnd, Math.min(end, text.length()));
        int selectionStart = buffer.selectionStart;
        int start = selectionStart - this.lengthBeforeCursor;
        // On int overflow, delete from the start of the text
        if (((this.lengthBeforeCursor ^ selectionStart) & (selectionStart ^ start)) < 0) {
            start = 0;
        }

        // Math.max clamps at 0, so selectionStart 3 with lengthBeforeCursor 5 gives delete(0, 3).
        buffer.delete(Math.max(0, start), buffer.selectionStart);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof DeleteSurroundingTextCommand)) {
            return false;
        }

        DeleteSurroundingTextCommand other = (DeleteSurroundingTextCommand) obj;
        if (this.lengthBeforeCursor != other.lengthBeforeCursor) {
            return false;
        }

        return this.lengthAfterCursor == other.lengthAfterCursor;
    }

    @Override
    public int hashCode() {
        return this.lengthAfterCursor + this.lengthBeforeCursor * 0x1F;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DeleteSurroundingTextCommand(lengthBeforeCursor=");
        sb.append(this.lengthBeforeCursor);
        sb.append(", lengthAfterCursor=");
        sb.append(this.lengthAfterCursor);
        sb.append(')');
        return sb.toString();
    }
}
