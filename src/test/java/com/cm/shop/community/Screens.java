package com.cm.shop.community;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cm.shop.utils.UserInforSPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

/** Drives screens as a user does: start, wait for the stand-in server, read and click. */
public final class Screens {
    private Screens() {
    }

    public static void login(int userId) {
        UserInforSPUtils.putUserLogin(true);
        UserInforSPUtils.putAuthorization("token");
        UserInforSPUtils.putAuthorizationExp(4102444800L);
        UserInforSPUtils.putUserId(userId);
    }

    /**
     * Undoes login() and the tag records: blankj's SPUtils keeps its SharedPreferences across
     * Robolectric tests, so what a test stores there would reach the next test class.
     */
    public static void logout() {
        UserInforSPUtils.putUserLogin(false);
        UserInforSPUtils.putUserId(0);
        UserInforSPUtils.putRecentTagSearchJson("");
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) throws InterruptedException {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        T activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        settle();
        return activity;
    }

    /** Lets the app's server calls finish and the main thread handle their answers. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 12; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    public static void click(View view) throws InterruptedException {
        assertNotNull("view to click", view);
        Thread.sleep(210);
        assertTrue(view.performClick());
        settle();
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The shown view whose text is exactly text. */
    public static View find(View view, String text) {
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

    public static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The list row (a direct child of a RecyclerView) that shows text. */
    public static View row(View root, String text) {
        View view = find(root, text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Requests to path as "path {fields}", in order. */
    public static List<String> sent(String path) {
        synchronized (ShopServer.running.log) {
            return ShopServer.running.log.stream().filter(line -> line.startsWith(path + " "))
                    .collect(Collectors.toList());
        }
    }

    public static String lastSent(String path) {
        List<String> lines = sent(path);
        assertTrue("no request to " + path + " in " + ShopServer.running.log, !lines.isEmpty());
        return lines.get(lines.size() - 1);
    }

    /** One decrypted form field of the last request to path. */
    public static String field(String path, String key) {
        String line = lastSent(path);
        com.google.gson.JsonElement value = com.google.gson.JsonParser.parseString(line.substring(path.length() + 1))
                .getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The texts of the latest toast. */
    public static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        String text = ShadowToast.getTextOfLatestToast();
        return toast.getView() == null ? text : text + texts(toast.getView());
    }

    /** The first view of this type, depth first. */
    public static View firstOf(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
