// Stand-in for the billing library's immutable list type, which holds the shared empty iterator.
package collections;

import java.util.Collections;

public final class FixedList {
    public static final ListCursor EMPTY_CURSOR = new ListCursor(Collections.emptyList(), 0);
}
