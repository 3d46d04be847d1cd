package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/** Stands in for Compose's MeasurePolicy: which Android layout lays the node's children out. */
public final class LayoutPolicy {
    public static final LayoutPolicy COLUMN = new LayoutPolicy(LinearLayout.VERTICAL);
    /** A box places its children at its top start, as FrameLayout does. */
    public static final LayoutPolicy BOX = new LayoutPolicy(-1);
    /** LinearLayout's orientation, or -1 for a box. */
    public final int orientation;

    public LayoutPolicy(int orientation) {
        this.orientation = orientation;
    }

    View create(Context context) {
        if (orientation < 0) {
            return new FrameLayout(context);
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        return layout;
    }
}
