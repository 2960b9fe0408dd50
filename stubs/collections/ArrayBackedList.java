// Stand-in for the billing library's immutable array list; the same list as s5.ArrayReadOnlyList.
package collections;

import s5.ArrayReadOnlyList;

public final class ArrayBackedList extends ArrayReadOnlyList {
    public ArrayBackedList(Object[] items, int size) {
        super(items, size);
    }
}
