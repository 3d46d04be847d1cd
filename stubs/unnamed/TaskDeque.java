package unnamed;

import java.util.ArrayDeque;

/** Stands in for the queue of tasks a Compose view runs outside a frame (a java.util.ArrayDeque). */
public final class TaskDeque extends ArrayDeque<NoArgFunction> {
}
