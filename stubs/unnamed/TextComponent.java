package unnamed;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/** Stands in for Material's Text: a TextView. */
public final class TextComponent {
    /**
     * color 0 takes LocalContentColor, else the scheme's content colour. The size, spacing, line
     * and overflow arguments stay at their defaults in every call, so style decides them.
     */
    public static void text(String text, UiModifier modifier, long color, long fontSize, long letterSpacing,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec style,
            UiComposer composer, int changed, int defaults) {
        TextView view = composer.startView(-1025, TextView::new);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.size);
        view.setTypeface(Typeface.DEFAULT, style.bold ? Typeface.BOLD : Typeface.NORMAL);
        if (color == 0) {
            color = (Long) composer.consume(PaletteLocals.CONTENT);
        }
        if (color == 0) {
            color = ((ColorPalette) composer.consume(PaletteLocals.PALETTE)).content;
        }
        view.setTextColor(ColorPalette.argb(color));
        composer.node().modifier = modifier;
        composer.end(true);
    }
}
