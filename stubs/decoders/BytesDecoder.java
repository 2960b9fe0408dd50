// Stand-in for a library decoder that builds a document from held bytes.
package decoders;

import decoding.DecodedDocument;

public interface BytesDecoder {
    DecodedDocument decodeBytes(String name);
}
