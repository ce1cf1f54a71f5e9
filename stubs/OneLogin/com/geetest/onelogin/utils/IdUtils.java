/*
 * Stand-in for the Geetest OneLogin SDK (one-tap sign-in through the mobile operator), which no
 * registry serves: own code written from this app's callers and the in-tree request package.
 */
package com.geetest.onelogin.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * Ids of one login attempt and the signing key derived from them.
 */
public final class IdUtils {

    private IdUtils() {
    }

    /**
     * @return a new random id of 32 hex characters
     */
    public static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * @return the signing key of a process id: the hex MD5 of the id, or the id itself if MD5 is
     * not available
     */
    public static String keyOf(String processId) {
        String id = String.valueOf(processId);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(id.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return id;
        }
    }
}
