/*
 * Stand-in for the Geetest OneLogin SDK (one-tap sign-in through the mobile operator), which no
 * registry serves: own code written from this app's callers and the in-tree request package.
 */
package com.geetest.onelogin.crypto.sign;

import com.geetest.onelogin.utils.LogUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs request fields with HMAC-SHA256, as lower-case hex.
 */
public final class Signer {

    private Signer() {
    }

    /**
     * @return the hex signature, or an empty string if signing failed
     */
    public static String sign(String content, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(String.valueOf(key).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] out = mac.doFinal(String.valueOf(content).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(out.length * 2);
            for (byte b : out) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            LogUtils.error("sign failed: " + e);
            return "";
        }
    }
}
