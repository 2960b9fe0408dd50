// Stand-in for a library reader over a ByteSource.
package decoding;

import buffers.ByteSource;

public final class ByteReader {
    public final ByteSource source;

    public ByteReader(ByteSource source) {
        this.source = source;
    }
}
