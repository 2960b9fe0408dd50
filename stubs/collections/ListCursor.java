// Stand-in for the billing library's immutable list iterator; the same as s5.ReadOnlyListIterator.
package collections;

import java.util.List;

import s5.ReadOnlyListIterator;

public final class ListCursor extends ReadOnlyListIterator {
    public ListCursor(List list, int position) {
        super(list, position);
    }
}
