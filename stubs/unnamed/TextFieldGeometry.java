package unnamed;

import java.util.function.IntUnaryOperator;

/** Stands in for Compose's text field scroll geometry: where the cursor is drawn. */
public final class TextFieldGeometry {
    private static final float CURSOR_WIDTH_DP = 2f;

    private TextFieldGeometry() {
    }

    /**
     * The cursor's rectangle: its line's top and bottom, at the mapped offset's x (mirrored in
     * the field's width when rtl); at the top left corner while there is no layout.
     */
    public static CursorRect cursorRect(Density density, int cursorOffset, IntUnaryOperator offsetMapping,
            TextLayout layout, boolean rtl, int width) {
        float thickness = Math.round(density.toPx(CURSOR_WIDTH_DP));
        float x = 0;
        float top = 0;
        float bottom = 0;
        if (layout != null) {
            ParagraphLayout lines = layout.paragraphs;
            int offset = offsetMapping.applyAsInt(cursorOffset);
            int line = lines.lineForOffset(offset);
            x = lines.horizontalPosition(offset);
            top = lines.lineTop(line);
            bottom = lines.lineBottom(line);
        }
        float left = rtl ? width - x - thickness : x;
        return new CursorRect(left, top, left + thickness, bottom);
    }
}
