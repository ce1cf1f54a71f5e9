package com.cm.shop.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cm.shop.utils.UserInforSPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

/** Shared steps for the shop tests: a logged-in user, screens started as their callers start them. */
public final class ShopScreens {
    private ShopScreens() {
    }

    public static void login() {
        UserInforSPUtils.putUserLogin(true);
        UserInforSPUtils.putAuthorization("token-of-a-logged-in-user");
        UserInforSPUtils.putAuthorizationExp(2145916800L);
    }

    /** Idles the main looper while the server answers. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) throws InterruptedException {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        }
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        T activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        settle();
        return activity;
    }

    /** Starts the activity that the app asked to start last. */
    public static Activity startNext(Class<? extends Activity> expected) throws InterruptedException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return start(expected, next);
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void click(View view) throws InterruptedException {
        if (view == null) {
            throw new AssertionError("no view to click");
        }
        view.performClick();
        settle();
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The shown view with this text. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The fields of each request sent to path, in order. */
    public static List<String> sent(String path) {
        synchronized (ShopServer.running.log) {
            return ShopServer.running.log.stream().filter(line -> line.startsWith(path + " "))
                    .map(line -> line.substring(path.length() + 1)).collect(Collectors.toList());
        }
    }

    public static String lastSent(String path) {
        List<String> all = sent(path);
        if (all.isEmpty()) {
            throw new AssertionError("nothing sent to " + path + "; log: " + ShopServer.running.log);
        }
        return all.get(all.size() - 1);
    }

    /** Whether a request to path carried exactly these fields (in any order). */
    public static boolean wasSent(String path, String json) {
        return sent(path).stream().anyMatch(fields -> com.google.gson.JsonParser.parseString(fields)
                .equals(com.google.gson.JsonParser.parseString(json)));
    }

    /** Asserts the last request to path carried exactly these fields (in any order). */
    public static void assertSent(String path, String expectedJson) {
        org.junit.Assert.assertEquals(com.google.gson.JsonParser.parseString(expectedJson),
                com.google.gson.JsonParser.parseString(lastSent(path)));
    }

    /** Clicks the shown view with this text in the dialog shown last. */
    public static void clickInDialog(String text) throws InterruptedException {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog shown");
        }
        click(find(dialog.getWindow().getDecorView(), text));
    }

    /** The text of the toast shown last ("" for none); utilcode's toasts carry it in their own view. */
    public static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null && !text.isEmpty() ? text : String.join("", texts(toast.getView()));
    }
}
