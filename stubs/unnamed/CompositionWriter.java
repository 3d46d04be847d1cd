package unnamed;

import android.content.Context;

/**
 * Stands in for Compose's Composer as ContentRenderer uses it: a UiComposer that also keeps the
 * composite key hash it is given; shouldRender, getRemembered, setRemembered, startNode,
 * reuseNode, endNode and skipGroup hand on to UiComposer's calls.
 */
public class CompositionWriter extends UiComposer {
    public long keyHash;

    public CompositionWriter(Context context, LocalsMap locals) {
        super(context, locals);
    }

    @Override
    void setHash(long hash) {
        super.setHash(hash);
        keyHash = hash;
    }

    public boolean shouldRender(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    public Object getRemembered() {
        return rememberedValue();
    }

    public void setRemembered(Object value) {
        updateRememberedValue(value);
    }

    public void startNode() {
        startReusableNode();
    }

    public void reuseNode() {
        useNode();
    }

    public void endNode(boolean isNode) {
        end(isNode);
    }

    public void skipGroup() {
        skipToGroupEnd();
    }
}
