package unnamed;

import android.widget.LinearLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Material's dropdown menu content under its lost name: the menu's column. With no
 * animation the visibility reaches its target at once.
 */
public final class g6 implements Function2 {
    final on0 modifier;
    final qp0 visibility;
    final d81 scroll;
    final nb1 shape;
    final long color;
    final float elevation;
    final vk content;

    public g6(on0 modifier, qp0 visibility, pp0 transformOrigin, d81 scroll, nb1 shape, long color, float elevation,
            vk content) {
        this.modifier = modifier;
        this.visibility = visibility;
        this.scroll = scroll;
        this.shape = shape;
        this.color = color;
        this.elevation = elevation;
        this.content = content;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        UiComposer composer = (UiComposer) composerArg;
        visibility.b.setValue(visibility.c.getValue());
        LinearLayout menu = composer.startView(-1028, LinearLayout::new);
        menu.setOrientation(LinearLayout.VERTICAL);
        int padding = UiModifier.px(menu, 8);
        menu.setPadding(0, padding, 0, padding);
        menu.setBackground(shape.fill(color, menu));
        menu.setElevation(UiModifier.px(menu, elevation));
        composer.node().modifier = LayoutHelpers.scrollable((UiModifier) modifier, (ScrollPosition) scroll);
        content.invoke(composer, 6);
        composer.end(true);
        return Unit.INSTANCE;
    }
}
