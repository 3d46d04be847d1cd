/*
 * Presents a range of a backing list as a List, translating each index by fromIndex and moving
 * toIndex on every add or remove made through the view. Reads and writes go straight to the
 * backing list, so the view shows its current contents. Nested views and iterators wrap this
 * object, so their changes pass through it and keep its bounds in step.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

/* Live view of the range [fromIndex, toIndex) of a backing list, built with a variant number. */
public final class SubListView implements List, kotlin.jvm.internal.markers.KMutableList {
    /**
     * Every variant checks indexes with ElementIndexChecks.
     * Nested views and iterators keep the same variant.
     */
    public final int variant;
    public final List list;
    public final int fromIndex;
    /**
     * Exclusive end in backing-list indexes; only this view's own methods update it.
     */
    public int toIndex;

    public SubListView(List list, int fromIndex, int toIndex, int variant) {
        this.variant = variant;
        this.list = list;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    @Override
    public final void add(int index, Object element) {
        // For fromIndex 2, add(0, x) inserts at backing index 2 and toIndex grows by 1; the index
        // is not checked here.
        list.add(index + fromIndex, element);
        toIndex++;
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        list.addAll(index + fromIndex, collection);
        int size = collection.size();
        toIndex += size;
        // The result depends on the collection's size, not on the backing list's return value.
        return size > 0;
    }

    @Override
    public final void clear() {
        // Removes from the end toward fromIndex so earlier indexes do not shift; for the range [2,
        // 5) it removes backing indexes 4, 3 and 2.
        int index = toIndex - 1;
        if (fromIndex <= index) {
            while (true) {
                list.remove(index);
                if (index == fromIndex) {
                    break;
                }
                index--;
            }
        }
        toIndex = fromIndex;
    }

    @Override
    public final boolean contains(Object o) {
        for (int index = fromIndex; index < toIndex; index++) {
            if (Intrinsics.areEqual(list.get(index), o)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        for (Object o : collection) {
            if (!contains(o)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        switch (variant) {
            case 0:
                ElementIndexChecks.checkElementIndex(index, this);
                return list.get(index + fromIndex);
            default:
                ElementIndexChecks.checkElementIndex(index, this);
                return list.get(index + fromIndex);
        }
    }

    @Override
    public final int indexOf(Object o) {
        for (int index = fromIndex; index < toIndex; index++) {
            if (Intrinsics.areEqual(list.get(index), o)) {
                // The match is returned relative to the view; for fromIndex 3, a match at backing
                // index 5 gives 2.
                return index - fromIndex;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return toIndex == fromIndex;
    }

    @Override
    public final Iterator iterator() {
        switch (variant) {
            case 0:
                return new SubListIterator(this, 0, 0);
            default:
                // Any variant other than 0 gives the iterator variant 1.
                return new SubListIterator(this, 0, 1);
        }
    }

    @Override
    public final int lastIndexOf(Object o) {
        int index = toIndex - 1;
        if (fromIndex <= index) {
            // Scans backward from the last element, so the last match wins; reaching fromIndex
            // without a match gives -1.
            for (; !Intrinsics.areEqual(list.get(index), o); index--) {
                if (index == fromIndex) {
                    return -1;
                }
            }
            return index - fromIndex;
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        switch (variant) {
            case 0:
                return new SubListIterator(this, 0, 0);
            default:
                return new SubListIterator(this, 0, 1);
        }
    }

    @Override
    public final boolean remove(Object o) {
        for (int index = fromIndex; index < toIndex; index++) {
            if (Intrinsics.areEqual(list.get(index), o)) {
                // Only the first match is removed, and toIndex shrinks to keep the end in place.
                list.remove(index);
                toIndex--;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        int oldEnd = toIndex;
        for (Object o : collection) {
            // Each element of the collection goes through remove(Object); a change is detected by
            // comparing toIndex with its old value.
            remove(o);
        }
        return oldEnd != toIndex;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        int oldEnd = toIndex;
        int index = oldEnd - 1;
        // Walks backward for the same reason as clear, removing elements not in the collection and
        // shrinking toIndex each time.
        if (fromIndex <= index) {
            while (true) {
                if (!collection.contains(list.get(index))) {
                    list.remove(index);
                    toIndex--;
                }
                if (index == fromIndex) {
                    break;
                }
                index--;
            }
        }
        return oldEnd != toIndex;
    }

    @Override
    public final Object set(int index, Object element) {
        switch (variant) {
            case 0:
                ElementIndexChecks.checkElementIndex(index, this);
                return list.set(index + fromIndex, element);
            default:
                ElementIndexChecks.checkElementIndex(index, this);
                return list.set(index + fromIndex, element);
        }
    }

    @Override
    public final int size() {
        return toIndex - fromIndex;
    }

    @Override
    public final List subList(int from, int to) {
        switch (variant) {
            case 0:
                ElementIndexChecks.checkRange(this, from, to);
                // The nested view wraps this view, not the backing list; for this view over [2,
                // 6), subList(1, 3) covers backing indexes 3 and 4, and adds through it grow both
                // views.
                return new SubListView(this, from, to, 0);
            default:
                ElementIndexChecks.checkRange(this, from, to);
                // Any variant other than 0 is passed on as 1.
                return new SubListView(this, from, to, 1);
        }
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return kotlin.jvm.internal.CollectionToArray.toArray(this, array);
    }

    @Override
    public final Object[] toArray() {
        return kotlin.jvm.internal.CollectionToArray.toArray(this);
    }

    @Override
    public final ListIterator listIterator(int index) {
        switch (variant) {
            case 0:
                return new SubListIterator(this, index, 0);
            default:
                return new SubListIterator(this, index, 1);
        }
    }

    @Override
    public final boolean add(Object element) {
        // Appends right after the view's last element in the backing list, then moves toIndex past
        // it.
        list.add(toIndex++, element);
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Inserts at toIndex so the new elements land inside the view's range.
        list.addAll(toIndex, collection);
        int size = collection.size();
        toIndex += size;
        return size > 0;
    }

    @Override
    public final Object remove(int index) {
        switch (variant) {
            case 0:
                {
                    ElementIndexChecks.checkElementIndex(index, this);
                    // The index is checked against this view, then shifted by fromIndex; toIndex
                    // shrinks by one.
                    Object removed = list.remove(index + fromIndex);
                    toIndex--;
                    return removed;
                }
            default:
                {
                    ElementIndexChecks.checkElementIndex(index, this);
                    Object removed = list.remove(index + fromIndex);
                    toIndex--;
                    return removed;
                }
        }
    }
}
