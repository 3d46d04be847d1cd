package unnamed;

import android.widget.LinearLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Material's DropdownMenuContent: the menu's column. With no animation
 * the visibility reaches its target at once.
 */
public final class DropdownMenuContent implements Function2 {
    final UiModifier modifier;
    final MutableTransitionState visibility;
    final ScrollPosition scroll;
    final RoundedCornerShape shape;
    final long color;
    final float elevation;
    final ContentLambda content;

    /**
     * The transformOrigin argument is not kept: Material's menu scales in and out from that origin
     * as it opens and closes, but this stub never reads it.
     */
    public DropdownMenuContent(UiModifier modifier, MutableTransitionState visibility, MutableValueState transformOrigin,
            ScrollPosition scroll, RoundedCornerShape shape, long color, float elevation, ContentLambda content) {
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
        visibility.currentState.setValue(visibility.targetState.getValue());
        LinearLayout menu = composer.startView(-1028, LinearLayout::new);
        menu.setOrientation(LinearLayout.VERTICAL);
        int padding = UiModifier.px(menu, 8);
        menu.setPadding(0, padding, 0, padding);
        menu.setBackground(shape.fill(color, menu));
        menu.setElevation(UiModifier.px(menu, elevation));
        composer.node().modifier = LayoutHelpers.scrollable(modifier, scroll);
        content.invoke(composer, 6);
        composer.end(true);
        return Unit.INSTANCE;
    }
}
