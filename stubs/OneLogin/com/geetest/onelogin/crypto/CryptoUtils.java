/*
 * Stand-in for the Geetest OneLogin SDK (one-tap sign-in through the mobile operator), which no
 * registry serves: own code written from this app's callers and the in-tree request package.
 */
package com.geetest.onelogin.crypto;

import android.util.Base64;

import com.geetest.onelogin.utils.LogUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (CBC, PKCS5 padding) of the request bodies with a key made from the attempt's random value:
 * the SHA-256 of the random value gives the key (first 16 bytes) and the IV (last 16 bytes). The
 * cipher text travels as Base64 without line breaks.
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    /**
     * @return the Base64 cipher text, or null if encrypting failed
     */
    public static String encrypt(String data, String random) {
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, random);
            byte[] out = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.error("encrypt failed: " + e);
            return null;
        }
    }

    /**
     * @return the plain text, or null if the text is not valid cipher text for this random value
     */
    public static String decrypt(String data, String random) {
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, random);
            byte[] out = cipher.doFinal(Base64.decode(data, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils.error("decrypt failed: " + e);
            return null;
        }
    }

    private static Cipher cipher(int mode, String random) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(String.valueOf(random).getBytes(StandardCharsets.UTF_8));
        SecretKeySpec key = new SecretKeySpec(Arrays.copyOfRange(digest, 0, 16), "AES");
        IvParameterSpec iv = new IvParameterSpec(Arrays.copyOfRange(digest, 16, 32));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, key, iv);
        return cipher;
    }
}
