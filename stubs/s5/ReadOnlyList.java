// Stand-in for the billing library's immutable list.
package s5;

import java.util.AbstractList;

public abstract class ReadOnlyList extends AbstractList {
    @Override
    public ReadOnlyListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }
}
