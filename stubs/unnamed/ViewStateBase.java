package unnamed;

/** Stands in for the library base class of ViewStateHolder; nothing calls a member of it. */
public abstract class ViewStateBase {
}
