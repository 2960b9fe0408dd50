// Stand-in for a library byte buffer over an array.
package buffers;

public final class ByteSource {
    public final byte[] bytes;

    public ByteSource(byte[] bytes) {
        this.bytes = bytes;
    }
}
