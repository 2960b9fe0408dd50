/*
 * Round-trip tests for the project's PaddedAesCipher and CbcDecryptor, using a 16-byte ASCII key
 * and IV, plus a check of ThrowableSuppressor. The CBC decryptor is compared with the JCE's
 * AES/CBC/NoPadding.
 */
package crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

import suppress.ThrowableSuppressor;

public class CipherAndSuppressTest {
    private final byte[] key = "0123456789abcdef".getBytes();
    private final byte[] iv = "fedcba9876543210".getBytes();

    @Test
    public void paddedCipherDecryptsWhatItEncrypted() {
        // The text is 32 bytes long despite what it says, which is two whole AES blocks.
        byte[] plain = "attack at dawn, twenty-one bytes".getBytes();
        PaddedAesCipher enc = new PaddedAesCipher(true, key, iv);
        ByteArrayOutputStream sealed = new ByteArrayOutputStream();
        byte[] part = enc.processBytes(0, plain, plain.length);
        sealed.write(part, 0, part.length);
        // Exactly 32 bytes of finish's output are written to the sealed stream.
        sealed.write(enc.finish(), 0, 32);
        PaddedAesCipher dec = new PaddedAesCipher(false, key, iv);
        ByteArrayOutputStream opened = new ByteArrayOutputStream();
        byte[] b = sealed.toByteArray();
        part = dec.processBytes(0, b, b.length);
        opened.write(part, 0, part.length);
        byte[] tail = dec.finish();
        opened.write(tail, 0, tail.length);
        assertArrayEquals(plain, opened.toByteArray());
        // the wrong key leaves broken padding, and no plaintext
        PaddedAesCipher wrong = new PaddedAesCipher(false, iv, key);
        wrong.processBytes(0, b, b.length);
        assertNull(wrong.finish());
    }

    @Test
    public void cbcDecryptorUndoesWholeBlocksOnly() throws Exception {
        byte[] plain = "two AES blocks, thirty-two bytes".getBytes();
        Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
        // CbcDecryptor takes only a key, and it matches this encryption with a 16-byte zero IV, so
        // that is the IV its decryption starts from.
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        CbcDecryptor d = new CbcDecryptor(key);
        assertArrayEquals(plain, d.decryptBlocks(c.doFinal(plain), 32));
        try {
            // 17 is not a multiple of the 16-byte block, and the error message names the length.
            d.decryptBlocks(new byte[17], 17);
            throw new AssertionError("accepted 17 bytes");
        } catch (IllegalArgumentException e) {
            assertEquals("Not multiple of block: 17", e.getMessage());
        }
    }

    @Test
    public void suppressorAttachesSuppressed() {
        Exception cause = new Exception("cause");
        Exception extra = new IllegalStateException("extra");
        new ThrowableSuppressor().addSuppressed(cause, extra);
        // The second argument becomes the first suppressed exception of the first argument.
        assertSame(extra, cause.getSuppressed()[0]);
    }
}
