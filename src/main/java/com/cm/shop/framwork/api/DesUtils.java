/*
 * Converts strings to Base64 text and back with Triple-DES in CBC mode and PKCS5 padding, keyed by
 * the fixed KEY and iv constants. The public String methods convert through UTF-8 and Base64, then
 * delegate to the private byte-array methods, which build a fresh key and Cipher on every call.
 * JMLinkEncrypt wraps encrypt's output in a second Base64 layer with newlines removed.
 * JMLinkDecrypt peels that outer layer before calling decrypt, so the two are used as a pair.
 */
package com.cm.shop.framwork.api;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtils {

    private static final String ALGORITHM = "desede/CBC/PKCS5Padding";
    private static final String KEY = "REPLACE_WITH_24BYTE_KEY_";
    /**
     * The IV comes from iv.getBytes() in the platform charset, and CBC with this cipher needs
     * exactly 8 IV bytes; any other length makes cipher.init throw.
     */
    private static final String iv = "23456789";
    private static final String CHARSETNAME = "UTF-8";


    /**
     * 加密
     */
    public static String encrypt(String message) throws Exception {
        byte[] keyBytes = KEY.getBytes(CHARSETNAME);
        byte[] plaintext = message.getBytes(CHARSETNAME);
        byte[] enc = encrypt(keyBytes, plaintext);
        // Base64.DEFAULT breaks long output into lines, which is why getEncrypt and JMLinkEncrypt
        // strip "\n" from the result.
        return Base64.encodeToString(enc, Base64.DEFAULT);
    }

    /**
     * 解密
     */
    public static String decrypt(String message) throws Exception {
        byte[] keyBytes = KEY.getBytes(CHARSETNAME);
        byte[] encrypt = Base64.decode(message.getBytes(CHARSETNAME), Base64.DEFAULT);
        return decrypt(keyBytes, encrypt);
    }


    private static byte[] encrypt(byte[] keybytes, byte[] plaintext) throws Exception {
        // DESedeKeySpec uses the first 24 key bytes and throws if fewer are supplied.
        DESedeKeySpec dks = new DESedeKeySpec(keybytes);
        SecretKeyFactory factory = SecretKeyFactory.getInstance("desede");
        SecretKey key = factory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        IvParameterSpec IvParameters = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameters);
        return cipher.doFinal(plaintext);
    }

    private static String decrypt(byte[] keybytes, byte[] encrypt) throws Exception {
        DESedeKeySpec dks = new DESedeKeySpec(keybytes);
        SecretKeyFactory factory = SecretKeyFactory.getInstance("desede");
        SecretKey key = factory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        IvParameterSpec IvParameters = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameters);
        // Input made with a different key or IV, or corrupted input, typically makes doFinal throw
        // a padding exception instead of returning text.
        return new String(cipher.doFinal(encrypt), CHARSETNAME);
    }


    //加密后再做一次Base64
    public static String JMLinkEncrypt(String encryptContent) throws Exception {
        byte[] result = encrypt(encryptContent).getBytes();
        return Base64.encodeToString(result, Base64.DEFAULT).replaceAll("\n", "");
    }

    //解密
    public static String JMLinkDecrypt(String decryptContent) throws Exception {
        byte[] b = Base64.decode(decryptContent, Base64.DEFAULT);
        return decrypt(new String(b, "utf-8"));
    }
}
