package unnamed;

import android.content.Context;

/** Stands in for Compose's Composer under its lost name j70 (Panels): UiComposer's calls. */
public class j70 extends CompositionWriter {
    public j70(Context context, LocalsMap locals) {
        super(context, locals);
    }

    public void X(int key) {
        startRestartGroup(key);
    }

    public r21 s() {
        return endRestartGroup();
    }

    public boolean O(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public void R() {
        skipToGroupEnd();
    }

    public void T() {
        startDefaults();
    }

    public void r() {
        endDefaults();
    }

    public boolean y() {
        return getDefaultsInvalid();
    }

    public Object L() {
        return rememberedValue();
    }

    public void f0(Object value) {
        updateRememberedValue(value);
    }

    public void W(int key) {
        startReplaceGroup(key);
    }

    public void q(boolean isNode) {
        end(isNode);
    }

    public Object j(LocalKey key) {
        return consume(key);
    }

    public boolean g(boolean value) {
        return changed(value);
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public boolean h(Object value) {
        return changed(value);
    }
}
