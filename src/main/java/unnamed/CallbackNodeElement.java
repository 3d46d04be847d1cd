/*
 * Modifier element carrying one Function1 callback. create builds a CallbackNode holding it,
 * update writes it into an existing node, and equality depends on the identity of that callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class CallbackNodeElement extends ModifierElement {
    public final Function1 callback;

    public CallbackNodeElement(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallbackNodeElement)) {
            return false;
        }
        // Reference comparison: two elements are equal only when they hold the very same callback
        // instance, so separately created lambdas with identical behavior compare unequal.
        return this.callback == ((CallbackNodeElement) obj).callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public final ModifierNodeBase create() {
        CallbackNode callbackNode = new CallbackNode();
        callbackNode.callback = this.callback;
        return callbackNode;
    }

    @Override
    public final void update(ModifierNodeBase modifierNode) {
        ((CallbackNode) modifierNode).callback = this.callback;
    }
}
