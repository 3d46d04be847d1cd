package unnamed;

import java.util.LinkedHashSet;

/** Stands in for the array set of drag targets that took the current drag. */
public final class DragTargetSet extends LinkedHashSet<DragAndDropNode> {
}
