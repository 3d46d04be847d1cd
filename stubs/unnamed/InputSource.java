package unnamed;

/** Stands in for an input of a dispatcher: scope is the owner it was added under, null until added. */
public abstract class InputSource {
    public DispatchTarget scope;

    /** Called once the input is added; an input that needs to start then overrides it. */
    public void onAdded() {
    }
}
