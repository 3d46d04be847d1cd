package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Stands in for Compose's fillMaxWidth / fillMaxSize element: the view takes its parent's size. */
public final class FillElement extends UiModifier {
    public final boolean height;

    FillElement(boolean height) {
        this.height = height;
    }

    @Override
    void apply(UiNode node, View view) {
        node.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (height) {
            node.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
