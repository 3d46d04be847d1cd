package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stands in for the restart lambda of Material's DropdownMenuItem (Panels.panelItem) under its lost name. */
public final class hp1 implements Function2 {
    final vk text;
    final Function0 onClick;
    final on0 modifier;
    final boolean enabled;
    final pm0 colors;
    final iv0 padding;
    final int changed;

    public hp1(vk text, Function0 onClick, on0 modifier, boolean enabled, pm0 colors, iv0 padding, int changed) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.padding = padding;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Panels.panelItem(text, onClick, modifier, enabled, colors, padding, (j70) composer,
                ChangeFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
