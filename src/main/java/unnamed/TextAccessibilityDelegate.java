/*
 * Page-sized text segment iterator for accessibility, built on a text layout and a node whose
 * bounds height counts as one page. following and preceding each turn an offset into a range
 * covering about one page of lines, forward or backward, by comparing line tops from the layout.
 * resolveOffset picks either a line's start or its last offset, depending on whether the requested
 * direction differs from the paragraph's. layoutResult and node must be set before use; an
 * IllegalStateException while reading the bounds gives null instead of a range.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextAccessibilityDelegate extends SegmentIterator {
    public TextLayout layoutResult;
    public NodeInfo node;
    public static TextAccessibilityDelegate instance;
    public static final ResolvedDirection rtlDirection;
    public static final ResolvedDirection ltrDirection;

    static {
        rtlDirection = ResolvedDirection.Rtl;
        ltrDirection = ResolvedDirection.Ltr;
    }

    @Override
    public final int[] following(int current) {
        // Empty text, or an offset at or past the end, has no following page.
        if (this.getText().length() <= 0 || current >= this.getText().length()) {
            return null;
        }

        int pageHeight;
        try {
            NodeInfo node = this.node;
            if (node == null) {
                Intrinsics.throwUninitializedPropertyAccessException("node");
                throw null;
            }

            BoundsRect bounds = node.getBounds();
            // The page height is the node's bounds height rounded, e.g. top 0 and bottom 480.6
            // give 481.
            pageHeight = Math.round(bounds.bottom - bounds.top);
        }
        catch (IllegalStateException e) {
            return null;
        }

        int start = 0;
        // Negative offsets are clamped to 0.
        if (current > 0) {
            start = current;
        }

        TextLayout layout = this.layoutResult;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }

        int line = layout.paragraphs.lineForOffset(start);
        TextLayout layout2 = this.layoutResult;
        if (layout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }

        // The target is one page below the top of the start line.
        float targetTop = layout2.paragraphs.lineTop(line) + pageHeight;
        TextLayout layout3 = this.layoutResult;
        if (layout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }

        ParagraphLayout paragraphs = layout3.paragraphs;
        float lastLineTop = paragraphs.lineTop(paragraphs.lineCount - 1);
        TextLayout layout4 = this.layoutResult;
        int endLine;
        if (targetTop < lastLineTop) {
            if (layout4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            endLine = layout4.paragraphs.lineForPosition(targetTop);
        }
        else {
            if (layout4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            endLine = layout4.paragraphs.lineCount;
        }

        // In an Ltr paragraph this is the line's end offset; in an Rtl one it is the line start
        // plus one.
        return this.getRange(start, this.resolveOffset(endLine - 1, ltrDirection) + 1);
    }

    @Override
    public final int[] preceding(int current) {
        // Nothing precedes offset 0 or an empty text.
        if (this.getText().length() <= 0 || current <= 0) {
            return null;
        }

        int pageHeight;
        try {
            NodeInfo node = this.node;
            if (node == null) {
                Intrinsics.throwUninitializedPropertyAccessException("node");
                throw null;
            }

            BoundsRect bounds = node.getBounds();
            pageHeight = Math.round(bounds.bottom - bounds.top);
        }
        catch (IllegalStateException e) {
            return null;
        }

        int end = current;
        int length = this.getText().length();
        // Offsets past the text end are clamped to its length.
        if (length <= end) {
            end = length;
        }

        TextLayout layout = this.layoutResult;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }

        int line = layout.paragraphs.lineForOffset(end);
        TextLayout layout2 = this.layoutResult;
        if (layout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }

        float targetTop = layout2.paragraphs.lineTop(line) - pageHeight;
        int startLine = 0;
        if (targetTop > 0.0f) {
            TextLayout layout3 = this.layoutResult;
            if (layout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }

            startLine = layout3.paragraphs.lineForPosition(targetTop);
        }

        // When the range ends at the text end and starts on an earlier line, the start moves down
        // one line.
        if (end == this.getText().length() && startLine < line) {
            ++startLine;
        }

        // In an Ltr paragraph this gives the line start; in an Rtl one, the offset just before the
        // line end.
        return this.getRange(this.resolveOffset(startLine, rtlDirection), end);
    }

    /**
     * Returns lineStart when direction differs from the direction of the paragraph containing that
     * line's start, else lineEnd(line, false) minus 1.
     */
    public final int resolveOffset(int line, ResolvedDirection direction) {
        TextLayout layout = this.layoutResult;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }

        int lineStart = layout.lineStart(line);
        TextLayout layout2 = this.layoutResult;
        if (layout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }

        ResolvedDirection paragraphDirection = layout2.paragraphDirection(lineStart);
        TextLayout layout3 = this.layoutResult;
        if (direction != paragraphDirection) {
            if (layout3 != null) {
                return layout3.lineStart(line);
            }

            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }

        if (layout3 != null) {
            return layout3.paragraphs.lineEnd(line, false) - 1;
        }

        Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
        throw null;
    }
}
