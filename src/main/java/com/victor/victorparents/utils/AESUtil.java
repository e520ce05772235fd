package com.victor.victorparents.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding, the cipher text in Base64. The key's bytes are padded with zeros to the
 * next size AES accepts (16, 24 or 32 bytes), or cut to 32.
 */
public class AESUtil {

    public static String Encrypt(String src, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key(key));
        return Base64.encodeToString(cipher.doFinal(src.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * Throws when the text can't be decrypted with the key.
     */
    public static String Decrypt(String src, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key(key));
        return new String(cipher.doFinal(Base64.decode(src, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec key(String key) {
        byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
        int size = bytes.length <= 16 ? 16 : bytes.length <= 24 ? 24 : 32;
        return new SecretKeySpec(Arrays.copyOf(bytes, size), "AES");
    }
}
