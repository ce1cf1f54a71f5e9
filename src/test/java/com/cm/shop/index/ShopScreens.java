package com.cm.shop.index;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.cm.shop.utils.UserInforSPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import server.ShopServer;

/** Shared steps of the shop tests: start a screen, click, let the stand-in server answer, read the screen. */
public final class ShopScreens {
    private ShopScreens() {
    }

    /**
     * Lets the app's server calls finish and the main thread handle their answers: idles the main
     * looper for at least 0.5 s, then until no request came or was being answered for 0.3 s (10 s at most).
     */
    public static void settle() throws InterruptedException {
        int calm = 0;
        int requests = -1;
        for (int round = 0; round < 200 && (round < 10 || calm < 6); round++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            int now = ShopServer.running.log.size();
            calm = now == requests && !ShopServer.running.busy() ? calm + 1 : 0;
            requests = now;
        }
        ShadowLooper.idleMainLooper();
    }

    /** Starts an activity as its callers do: an Intent with the given string/int/boolean extras (name, value pairs). */
    public static <T extends Activity> T start(Class<T> cls, Object... extras) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            Object value = extras[i + 1];
            if (value instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) value);
            } else if (value instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) value);
            } else {
                intent.putExtra((String) extras[i], (String) value);
            }
        }
        return start(cls, intent);
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        settle();
        return activity;
    }

    /** Clicks as a user does (past the app's double-click guard) and lets the answers arrive. */
    public static void click(View view) throws InterruptedException {
        assertNotNull("no such view", view);
        Thread.sleep(250);
        assertTrue(view.performClick());
        settle();
    }

    /** Clicks the shown text as a finger would: on the nearest view that handles clicks (e.g. a list row). */
    public static void tap(View root, String text) throws InterruptedException {
        View view = find(root, text);
        assertNotNull("no shown text " + text + " in " + texts(root), view);
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The next activity the app asked Android to start. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The decrypted form fields of each request to the path, in order. */
    public static List<JsonObject> sent(String path) {
        synchronized (ShopServer.running.log) {
            return ShopServer.running.log.stream().filter(line -> line.startsWith(path + " "))
                    .map(line -> JsonParser.parseString(line.substring(path.length() + 1)))
                    .map(json -> json.isJsonObject() ? json.getAsJsonObject() : new JsonObject())
                    .collect(Collectors.toList());
        }
    }

    /** Form fields as the server log shows them, e.g. fields("goods_id", "1001"). */
    public static JsonObject fields(String... keyValues) {
        JsonObject fields = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            fields.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return fields;
    }

    /**
     * The user's state for a test. utilcode's SPUtils keeps its preferences in memory across tests
     * of one run, so each test says whether it is logged in (token valid far ahead, no refresh).
     */
    public static void loggedIn(boolean in) {
        UserInforSPUtils.putUserLogin(in);
        UserInforSPUtils.putAuthorization(in ? "token" : "");
        UserInforSPUtils.putAuthorizationExp(in ? 4102444800L : 0);
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, true);
        return texts;
    }

    /** The text of the latest toast (utilcode's ToastUtils puts it in a view of its own), "" when none. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        List<String> texts = new ArrayList<>();
        collect(toast.getView(), texts, false);
        return String.join("", texts);
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts, boolean shownOnly) {
        if (view instanceof TextView && (view.isShown() || !shownOnly)) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, shownOnly);
            }
        }
    }

    /** The shown view whose text is exactly the given text. */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
