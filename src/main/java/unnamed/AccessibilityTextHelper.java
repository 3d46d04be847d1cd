package unnamed;

import android.view.accessibility.AccessibilityEvent;

public abstract class AccessibilityTextHelper {
    /**
     * A node showing text goes to the logger. Otherwise, change-type bit 1 is set when error text
     * exists, added by OR so existing types are kept.
     */
    public static final void populateEvent(NodeInfo node, AccessibilityEvent accessibilityEvent) {
        int flags;
        NodeConfig config = node.config;
        ConfigKey isShowingTextKey = ConfigKeys.IS_SHOWING_TEXT;
        Object showingText = config.entries.get(isShowingTextKey);
        Object showingValue = showingText == null ? null : showingText;
        if (showingValue == null) {
            ConfigKey errorTextKey = ConfigKeys.ERROR_TEXT;
            Object error = config.entries.get(errorTextKey);
            TextValue errorText = (TextValue) (error == null ? null : error);
            int contentChangeTypes = accessibilityEvent.getContentChangeTypes();
            if (errorText != null) {
                flags = 1;
            } else {
                flags = 0;
            }
            accessibilityEvent.setContentChangeTypes(flags | contentChangeTypes);
        } else {
            CoroutineLogger.error();
        }
    }

}
