/*
 * Keeps no modification count, so a change made to the view outside this iterator goes undetected,
 * whereas fail-fast iterators such as java.util.ArrayList's throw ConcurrentModificationException.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Stands in for the list iterator of the Kotlin collections' sub-list views: walks the view from
 * the given index and writes through it. The view's own calls check the indexes, whatever the variant.
 */
public final class SubListIterator implements ListIterator {
    public final SubListView view;
    public int cursor;
    public int last = -1;

    public SubListIterator(SubListView view, int index, int variant) {
        if (index < 0 || index > view.size()) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + view.size());
        }
        this.view = view;
        this.cursor = index;
    }

    @Override
    public boolean hasNext() {
        return cursor < view.size();
    }

    @Override
    public boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = cursor++;
        return view.get(last);
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        last = --cursor;
        return view.get(last);
    }

    @Override
    public int nextIndex() {
        return cursor;
    }

    @Override
    public int previousIndex() {
        return cursor - 1;
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        view.remove(last);
        cursor = last;
        last = -1;
    }

    @Override
    public void set(Object element) {
        if (last < 0) {
            throw new IllegalStateException();
        }
        view.set(last, element);
    }

    @Override
    public void add(Object element) {
        view.add(cursor++, element);
        last = -1;
    }
}
