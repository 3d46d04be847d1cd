package unnamed;

import java.util.List;

/** Stands in for the Kotlin collections' index and range checks on a list. */
public class ElementIndexChecks {
    public static void checkElementIndex(int index, List list) {
        if (index < 0 || index >= list.size()) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + list.size());
        }
    }

    public static void checkRange(List list, int from, int to) {
        if (from < 0 || to > list.size()) {
            throw new IndexOutOfBoundsException("fromIndex: " + from + ", toIndex: " + to + ", size: " + list.size());
        }
        if (from > to) {
            throw new IllegalArgumentException("fromIndex: " + from + " > toIndex: " + to);
        }
    }
}
