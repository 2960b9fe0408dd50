// Stand-in for a library document decoded from a ByteReader.
package decoding;

public final class DecodedDocument {
    public final ByteReader reader;

    public DecodedDocument(ByteReader reader) {
        this.reader = reader;
    }
}
