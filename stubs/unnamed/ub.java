package unnamed;

import java.util.Iterator;

/** Stands in for the iterator over a set of drag targets (zb). */
public final class ub implements Iterator<iw> {
    private final Iterator<iw> items;

    public ub(zb set) {
        this.items = set.iterator();
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public iw next() {
        return items.next();
    }
}
