/*
 * Encryption and decryption both go through run, which builds a fresh Blowfish cipher in ECB mode
 * without padding on each call. run writes into the caller's array at outOffset. setKey must run
 * first; the key is the UTF-8 bytes of the text.
 */
package app.util3;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * An 8-byte block cipher (Blowfish, each block on its own) keyed by a text key, for the small
 * values the app keeps encrypted in its preferences. Lengths handed in are whole blocks; callers
 * pad the text with blanks to a multiple of 8 bytes.
 */
public class BlockCipher {
    private SecretKeySpec key;

    public void setKey(String key) {
        this.key = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "Blowfish");
    }

    public void encrypt(byte[] in, int inOffset, byte[] out, int outOffset, int length) {
        run(Cipher.ENCRYPT_MODE, in, inOffset, out, outOffset, length);
    }

    public void decrypt(byte[] in, int inOffset, byte[] out, int outOffset, int length) {
        run(Cipher.DECRYPT_MODE, in, inOffset, out, outOffset, length);
    }

    private void run(int mode, byte[] in, int inOffset, byte[] out, int outOffset, int length) {
        // A tail shorter than a block is left out: a length of 20 processes 16 bytes and leaves
        // the rest of out unwritten.
        int whole = length - length % 8;
        try {
            Cipher cipher = Cipher.getInstance("Blowfish/ECB/NoPadding");
            cipher.init(mode, key);
            cipher.doFinal(in, inOffset, whole, out, outOffset);
        } catch (GeneralSecurityException e) {
            // Checked failures, such as an output array too short for the blocks, come out as an
            // unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
