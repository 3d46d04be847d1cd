package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Stands in for Compose's RoundedCornerShape: rounded corners of a radius in dp. */
public final class RoundedCornerShape {
    public final float corner;

    public RoundedCornerShape(float corner) {
        this.corner = corner;
    }

    /** A background of this shape in color for view. */
    GradientDrawable fill(long color, View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ColorPalette.argb(color));
        drawable.setCornerRadius(UiModifier.px(view, corner));
        return drawable;
    }
}
