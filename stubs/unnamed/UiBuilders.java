package unnamed;

import android.widget.LinearLayout;
import kotlin.jvm.functions.Function0;

/** Stands in for Material's clickable Card. */
public final class UiBuilders {
    /** A clickable container in the scheme's container colour; outlined is left as it comes. */
    public static void clickableCard(Function0 onClick, UiModifier modifier, boolean outlined, RoundedCornerShape shape, Object colors,
            Object elevation, ContentLambda content, UiComposer composer, int changed) {
        LinearLayout card = composer.startView(-1026, LinearLayout::new);
        card.setOrientation(LinearLayout.VERTICAL);
        int padding = UiModifier.px(card, 12);
        card.setPadding(padding, padding, padding, padding);
        ColorPalette palette = (ColorPalette) composer.consume(PaletteLocals.PALETTE);
        card.setBackground((shape != null ? shape : new RoundedCornerShape(12)).fill(palette.container, card));
        card.setOnClickListener(v -> onClick.invoke());
        composer.node().modifier = modifier;
        content.invoke(composer, 0);
        composer.end(true);
    }
}
