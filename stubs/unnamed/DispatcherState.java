package unnamed;

/** Stands in for the state an input dispatcher publishes; InputDispatcher starts in, and only names, INITIAL. */
public enum DispatcherState {
    INITIAL
}
