package unnamed;

/** Stands in for a dispatcher's queue of pending entries: java.util.ArrayDeque under the callers' name. */
public final class InputQueue extends java.util.ArrayDeque {
}
