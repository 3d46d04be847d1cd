package unnamed;

import android.widget.FrameLayout;

/** Stands in for Material's Surface: a box in the scheme's background colour around its content. */
public final class SurfaceComponent {
    /** defaults: bit 2 set takes the scheme's background for color. */
    public static void draw(UiModifier modifier, RoundedCornerShape shape, long color, float elevation, ContentLambda content, UiComposer composer,
            int changed, int defaults) {
        FrameLayout surface = composer.startView(-1024, FrameLayout::new);
        ColorPalette palette = (ColorPalette) composer.consume(PaletteLocals.PALETTE);
        surface.setBackgroundColor(ColorPalette.argb((defaults & 4) != 0 ? palette.background : color));
        composer.node().modifier = modifier;
        content.invoke(composer, 0);
        composer.end(true);
    }
}
