package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stands in for the restart lambda of Material's DropdownMenu (Panels.panel). */
public final class PanelRestart implements Function2 {
    final boolean visible;
    final Function0 onDismiss;
    final UiModifier modifier;
    final long offset;
    final ScrollPosition scroll;
    final PopupProperties properties;
    final RoundedCornerShape shape;
    final long color;
    final float elevation;
    final ContentLambda content;
    final int changed;

    public PanelRestart(boolean visible, Function0 onDismiss, UiModifier modifier, long offset, ScrollPosition scroll,
            PopupProperties properties, RoundedCornerShape shape, long color, float elevation, ContentLambda content,
            int changed) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.offset = offset;
        this.scroll = scroll;
        this.properties = properties;
        this.shape = shape;
        this.color = color;
        this.elevation = elevation;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Panels.panel(visible, onDismiss, modifier, offset, scroll, properties, shape, color, elevation, content,
                (UiComposer) composer, ChangeFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
