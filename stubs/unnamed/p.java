package unnamed;

import android.graphics.Rect;

/**
 * Stands in for a Compose Material lambda under its lost name; kind 2 (the only one built) takes a
 * menu's anchor and menu bounds and sets the menu's transform origin (a pp0) to the anchor's side.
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
        float x = menu.width() == 0 ? 0.5f
                : Math.max(0f, Math.min(1f, (anchor.centerX() - menu.left) / (float) menu.width()));
        float y = menu.top >= anchor.bottom ? 0f : 1f;
        ((pp0) target).setValue(new on1(on1.pack(x, y)));
        return UnitValue.INSTANCE;
    }
}
