/*
 * Wraps AES in CBC mode with block padding, encrypting when mode is true and decrypting when it is
 * false. Callers feed data through processBytes as often as needed, then call finish once to flush
 * the final block.
 */
package crypto;

import org.spongycastle.crypto.engines.AESFastEngine;
import org.spongycastle.crypto.modes.CBCBlockCipher;
import org.spongycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.spongycastle.crypto.params.KeyParameter;
import org.spongycastle.crypto.params.ParametersWithIV;

public final class PaddedAesCipher {
    
	public final PaddedBufferedBlockCipher cipher;
	
    public PaddedAesCipher(final boolean mode, final byte[] key, final byte[] iv) {

        ParametersWithIV param;
        KeyParameter keyParam;

        this.cipher =
                new PaddedBufferedBlockCipher(new CBCBlockCipher(
                        new AESFastEngine()));

        keyParam = new KeyParameter(key);
        param = new ParametersWithIV(keyParam, iv);
        cipher.init(mode, param);
    }

    public final byte[] finish() {

        int size;
        // getOutputSize gives an upper bound, and doFinal may write fewer bytes, for example when
        // decryption strips padding; the array is then trimmed to the real count.
        final int outSize = size = this.cipher.getOutputSize(0);
        final byte[] out  = new byte[size];
        try {

            size = this.cipher.doFinal(out, 0);
            if (!(size != outSize)) {
                return out;
            }

            byte[] trimmed = new byte[size];
            System.arraycopy(out, 0, trimmed, 0, size);
            return trimmed;

        } catch (Exception e) {

        };

        // If doFinal fails (a wrong key or broken padding), there is no plaintext: null.
        return null;
    }

    /**
     * Returns only the bytes the cipher can release now, or null when there are none. With an
     * empty buffer and 16-byte blocks, 20 input bytes yield 16, and 32 also yield 16, because a
     * full block is held back for finish.
     */
    public final byte[] processBytes(int offset, byte[] input, int length) {

        int size;
        byte[] outBuf;
        outBuf = null;

        size = this.cipher.getUpdateOutputSize(length);
        if (size > 0) {

            outBuf =  new byte[size];
        }

        cipher.processBytes(input, offset, length, outBuf, 0);

        return outBuf;
    }
}
