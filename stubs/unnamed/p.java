package unnamed;

import android.graphics.Rect;

/**
 * Stands in for a Compose Material lambda under its lost name; kind 2 (the only one built) sets a
 * menu's transform origin (target, a pp0) from its anchor and menu bounds.
 */
public final class p implements r60 {
    public final int kind;
    public final Object target;

    public p(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object h(Object anchorBounds, Object menuBounds) {
        Rect anchor = (Rect) anchorBounds;
        Rect menu = (Rect) menuBounds;
        float x = menu.width() == 0 ? 0.5f : Math.max(0f, Math.min(1f, (anchor.centerX() - menu.left) / (float) menu.width()));
        ((pp0) target).setValue(new on1(on1.pack(x, menu.top >= anchor.bottom ? 0f : 1f)));
        return UnitValue.INSTANCE;
    }
}
