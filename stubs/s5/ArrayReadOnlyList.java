// Stand-in for the billing library's immutable list over the first `size` items of an array.
package s5;

public class ArrayReadOnlyList extends ReadOnlyList {
    public final Object[] items;
    public final int size;

    public ArrayReadOnlyList(Object[] items, int size) {
        this.items = items;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }
}
