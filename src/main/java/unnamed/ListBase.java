/*
 * Mutable list base whose size and index-based remove are final and forward to the abstract
 * computeSize and removeAt, so subclasses supply those two instead.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class ListBase extends AbstractList implements List, kotlin.jvm.internal.markers.KMutableList {
    public ListBase() {
    }

    @Override
    public final int size() {
        return this.computeSize();
    }

    public abstract int computeSize();

    @Override
    public final Object remove(int index) {
        return this.removeAt(index);
    }

    public abstract Object removeAt(int index);

    public ListBase(int capacity) {
    }
}
