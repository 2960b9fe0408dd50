/*
 * Decrypts whole AES blocks in CBC mode with a key fixed at construction. It works one block at a
 * time and removes no padding, so the output is exactly as long as length.
 */
package crypto;

import org.spongycastle.crypto.BlockCipher;
import org.spongycastle.crypto.engines.AESFastEngine;
import org.spongycastle.crypto.modes.CBCBlockCipher;
import org.spongycastle.crypto.params.KeyParameter;

public final class CbcDecryptor {
    
    public final BlockCipher blockCipher;

    public CbcDecryptor(final byte[] key) {

        this.blockCipher = new CBCBlockCipher(new AESFastEngine());
        // The cipher is never reset here, so CBC chaining state carries over from one
        // decryptBlocks call into the next.
        this.blockCipher.init(false, new KeyParameter(key));
    }

    public final byte[] decryptBlocks(final byte[] input, int length) {

        int inOffset;
        int outOffset;
        byte[] output;

        // Only whole blocks are accepted: with 16-byte AES blocks, a length of 48 passes and 50
        // throws.
        if (length % blockCipher.getBlockSize() != 0) {

            throw new IllegalArgumentException("Not multiple of block: " + length);
        }

        output = new byte[length];
        inOffset = 0;
        outOffset = 0;
        
        while (length > 0) {
            
            blockCipher.processBlock(input, inOffset, output, outOffset);
            length -= blockCipher.getBlockSize();
            outOffset += blockCipher.getBlockSize();
            inOffset += blockCipher.getBlockSize();
        }

        return output;
    }
}
