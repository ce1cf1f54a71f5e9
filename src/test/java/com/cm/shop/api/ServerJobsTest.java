/*
 * Sends requests through the app's own networking code to ShopServer, whose running.log keeps one
 * line per request, beginning with the path and a space. One test compares the home page's texts
 * with the first hot goods name read from the index data file. The other sets a token that expires
 * in a minute. It then checks that refreshToken asks for a new token before the real request, and
 * that it skips renewal on the next call.
 */
package com.cm.shop.api;

import static com.cm.shop.Screens.settle;
import static com.cm.shop.Screens.start;
import static com.cm.shop.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cm.shop.MainActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.utils.UserInforSPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import server.ShopServer;

/**
 * Jobs against the stand-in shop server, through the app's own request code.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class)
public class ServerJobsTest {

    @Test
    public void homePageListsWhatTheServerSent() throws Exception {
        JsonObject index = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/data/index/index/index.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // The expected name is hotGoods.goods.data[0].goods_name from that file, so the test
        // follows whatever the data file holds rather than a fixed string.
        String hotGoods = index.getAsJsonObject("hotGoods").getAsJsonObject("goods").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("goods_name").getAsString();

        // start() waits until the page's lists (flash sale, guess-you-like) have all been answered.
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        List<String> texts = texts(main);

        // startsWith with the trailing space matches this exact path only, not a longer path that
        // begins the same way.
        assertTrue(ShopServer.running.log.stream().anyMatch(line -> line.startsWith("index/index/index ")));
        assertTrue(texts.toString(), texts.contains(hotGoods));
    }

    @Test
    public void tokenNearExpiryIsRenewedBeforeTheRequestAndNotAfter() throws Exception {
        UserInforSPUtils.putUserLogin(true);
        UserInforSPUtils.putAuthorization("old");
        // Expiry is in seconds since the epoch and set 60 seconds ahead, close enough that
        // refreshToken renews before sending.
        UserInforSPUtils.putAuthorizationExp(System.currentTimeMillis() / 1000 + 60);
        List<Object> answers = new ArrayList<>();
        CallBack<Object> callBack = new CallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                answers.add(data);
            }
        };

        ApiUtils.getApiUtils().refreshToken(RuntimeEnvironment.getApplication(), false, "index/index/index", null, null, true, callBack);
        settle();

        // After settle, the first two log lines must be the refresh and then the requested path,
        // and the callback must have fired exactly once.
        assertEquals("auth/user/refresh_token", ShopServer.running.log.get(0).split(" ")[0]);
        assertEquals("index/index/index", ShopServer.running.log.get(1).split(" ")[0]);
        assertEquals(1, answers.size());
        assertTrue(!"old".equals(UserInforSPUtils.getAuthorization()));
        // The refresh answer replaces both the "old" token and the 60-second expiry.
        assertEquals(2145916800L, UserInforSPUtils.getAuthorizationExp());

        ApiUtils.getApiUtils().refreshToken(RuntimeEnvironment.getApplication(), false, "index/index/index", null, null, true, callBack);
        settle();
        // With the expiry now far ahead, the second call sends only index/index/index. The log
        // grows from 2 to 3 lines and the callback count from 1 to 2.
        assertEquals(3, ShopServer.running.log.size());
        assertEquals(2, answers.size());
    }
}
