/*
 * Encrypts a Gson JSON map of form fields with DesUtils and checks that the ciphertext hides the
 * plain phone number and that decryption returns the exact JSON, Chinese text included.
 */
package com.cm.shop.framwork.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The request protocol that every server call rests on: form fields go out as DES-encrypted JSON
 * and the server's data comes back the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class DesUtilsTest {

    @Test
    public void formFieldsEncryptAndDecryptBack() throws Exception {
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("mobile", "13800000000");
        fields.put("content", "你好，商城");
        String json = new Gson().toJson(fields);

        // Line breaks are removed from the ciphertext, so this checks that decrypt accepts the
        // unwrapped form.
        String sent = DesUtils.encrypt(json).replaceAll("\n", "");

        assertFalse(sent.contains("13800000000"));
        assertEquals(json, DesUtils.decrypt(sent));
    }
}
