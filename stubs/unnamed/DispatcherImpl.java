package unnamed;

/** Stands in for the value of InputDispatcher's dispatcher flow; the dispatcher only checks that it is there. */
public final class DispatcherImpl {
}
