package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stands in for the restart lambda of Material's DropdownMenuItem (Panels.panelItem). */
public final class PanelItemRestart implements Function2 {
    final ContentLambda text;
    final Function0 onClick;
    final UiModifier modifier;
    final boolean enabled;
    final MenuItemColors colors;
    final PaddingValues padding;
    final int changed;

    public PanelItemRestart(ContentLambda text, Function0 onClick, UiModifier modifier, boolean enabled, MenuItemColors colors,
            PaddingValues padding, int changed) {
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
        Panels.panelItem(text, onClick, modifier, enabled, colors, padding, (UiComposer) composer,
                ChangeFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
