/*
 * Turns text into Base64 AES ciphertext and back, using one key and IV built into the class. Both
 * public methods get a fresh Cipher from cipher(mode), so calls share no cipher state, and any
 * failure surfaces as an IllegalStateException wrapping the cause.
 */
package com.http;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with the fixed key and IV below. encryptAES gives Base64 text (no line
 * breaks); decryptAES takes that text back to the plain bytes.
 */
public class AESUtils {

    private static final String KEY = "Qz7mAs3tApp5Key8";
    private static final String IV = "Iv4Qz7mAs3tApp02";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static String encryptAES(String content) {
        try {
            // The text is encoded as UTF-8 before encryption, and PKCS5 padding fills it out to
            // whole 16-byte blocks, so even an empty string gives one block.
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] decryptAES(String content) {
        try {
            // Base64.DEFAULT on decode also accepts line breaks, as well as the NO_WRAP output of
            // encryptAES. Bad Base64 or wrong padding ends in the IllegalStateException.
            return cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(content, Base64.DEFAULT));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // CBC needs the IV's bytes to make exactly one 16-byte block, and the key's byte length
        // picks the AES key size; a wrong length makes init throw.
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
