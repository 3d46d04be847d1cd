package unnamed;

import java.util.Iterator;

/** Stands in for the iterator over the set of drag targets (DragTargetSet). */
public final class DragTargetIterator implements Iterator<DragAndDropNode> {
    private final Iterator<DragAndDropNode> items;

    public DragTargetIterator(DragTargetSet set) {
        this.items = set.iterator();
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public DragAndDropNode next() {
        return items.next();
    }
}
