package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stands in for the restart lambda of Material's DropdownMenu (Panels.panel) under its lost name. */
public final class f6 implements Function2 {
    final boolean visible;
    final Function0 onDismiss;
    final on0 modifier;
    final long offset;
    final d81 scroll;
    final wz0 properties;
    final nb1 shape;
    final long color;
    final float elevation;
    final vk content;
    final int changed;

    public f6(boolean visible, Function0 onDismiss, on0 modifier, long offset, d81 scroll, wz0 properties, nb1 shape,
            long color, float elevation, vk content, int changed) {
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
                (j70) composer, ChangeFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
