/*
 * Holds one mutable ViewStateValue for a ViewStateBase that also acts as a ViewStateListener.
 */
package unnamed;

public final class ViewStateHolder extends ViewStateBase implements ViewStateListener {
    public ViewStateValue value;
}
