package unnamed;

/**
 * Stands in for a queue of an input dispatcher (InputDispatcher's primary and secondary queues):
 * a java.util.ArrayDeque.
 */
public final class InputQueue extends java.util.ArrayDeque {
}
