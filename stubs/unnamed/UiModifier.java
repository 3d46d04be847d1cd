package unnamed;

import android.view.View;

import java.util.function.BiConsumer;

/**
 * Stands in for Compose's Modifier: a chain of elements, each applied in order to the node and
 * its view when the node is composed.
 */
public class UiModifier {
    private final UiModifier first;
    private final UiModifier second;
    private final BiConsumer<UiNode, View> action;

    UiModifier() {
        this(null, null, null);
    }

    private UiModifier(UiModifier first, UiModifier second, BiConsumer<UiNode, View> action) {
        this.first = first;
        this.second = second;
        this.action = action;
    }

    /** An element doing action on the node and its view. */
    static UiModifier of(BiConsumer<UiNode, View> action) {
        return new UiModifier(null, null, action);
    }

    public UiModifier then(UiModifier other) {
        if (other == null || other instanceof EmptyModifier) {
            return this;
        }
        return this instanceof EmptyModifier ? other : new UiModifier(this, other, null);
    }

    void apply(UiNode node, View view) {
        if (first != null) {
            first.apply(node, view);
            second.apply(node, view);
        } else if (action != null) {
            action.accept(node, view);
        }
    }

    static int px(View view, float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }
}
