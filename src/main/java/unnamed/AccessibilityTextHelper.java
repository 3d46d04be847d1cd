package unnamed;

import android.view.accessibility.AccessibilityEvent;

public abstract class AccessibilityTextHelper {
    /**
     * A node showing text throws IllegalStateException. Otherwise, the subtree change type is set
     * when error text exists, added by OR so existing types are kept.
     */
    public static final void populateEvent(NodeInfo node, AccessibilityEvent accessibilityEvent) {
        int flags;
        NodeConfig config = node.config;
        Object showingText = config.entries.get(ConfigKeys.IS_SHOWING_TEXT);
        if (showingText == null) {
            Object error = config.entries.get(ConfigKeys.ERROR_TEXT);
            TextValue errorText = (TextValue) error;
            int contentChangeTypes = accessibilityEvent.getContentChangeTypes();
            if (errorText != null) {
                flags = AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE;
            } else {
                flags = 0;
            }
            accessibilityEvent.setContentChangeTypes(flags | contentChangeTypes);
        } else {
            ThrowHelpers.error();
        }
    }

}
