/*
 * Listens to a view's attach state: attaching does nothing, and on detach it unregisters itself
 * from the stored view and then notifies the callback.
 */
package unnamed;

import android.view.View;

public final class DetachCleanupListener implements View.OnAttachStateChangeListener {
    public final DetachTarget callback;
    public final View view;

    public DetachCleanupListener(View view, DetachTarget callback) {
        super();
        this.view = view;
        this.callback = callback;
    }

    @Override  // android.view.View$OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View attached) {
    }

    @Override  // android.view.View$OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View detached) {
        // Removing itself first means a later re-attach and detach of that view does not notify
        // the callback again.
        this.view.removeOnAttachStateChangeListener(this);
        this.callback.onDetached();
    }
}
