package com.cm.shop.mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.cm.shop.framwork.base.ActivityManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

import share.cm.utils.login.LoginUtils;

/**
 * What a user does on a screen (start it, type, tap, pick) and what they see, for the mine tests.
 */
final class Ui {
    private Ui() {
    }

    /**
     * Forgets the screens and the login of earlier tests, which the app's static activity stack
     * and its cached preferences (SPUtils) still hold.
     */
    static void freshStart() {
        if (ActivityManager.getActivityManager().getActivityStack() != null) {
            ActivityManager.getActivityManager().getActivityStack().clear();
        }
        LoginUtils.getLoginUtils().saveLoginOutState();
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) throws InterruptedException {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        settle();
        return activity;
    }

    /**
     * Lets the app's server calls finish and the main thread handle their answers: at least half
     * a second, then until the server has answered everything and nothing new came for 250 ms
     * (at most 10 s more).
     */
    static void settle() throws InterruptedException {
        int quiet = 0;
        int seen = -1;
        for (int i = 0; i < 200 && (i < 10 || quiet < 5); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            int size = ShopServer.running.log.size();
            quiet = size == seen && !ShopServer.running.busy() ? quiet + 1 : 0;
            seen = size;
        }
        ShadowLooper.idleMainLooper();
    }

    /** Taps a view; waits first, as the screens drop taps closer than 200 ms to the one before. */
    static void tap(View view) throws InterruptedException {
        assertNotNull(view);
        Thread.sleep(250);
        assertTrue(view.performClick());
        settle();
    }

    static void tap(Activity activity, int id) throws InterruptedException {
        tap(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view showing text in the dialog on top. */
    static void tapInDialog(String text) throws InterruptedException {
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** In the picker on top: the labels offered, or with pick >= 0 picks that row and confirms. */
    static List<String> picker(int pick) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("picker shown", dialog != null && dialog.isShowing());
        NumberPicker column = firstPicker(dialog.getWindow().getDecorView());
        List<String> labels = new ArrayList<>();
        for (String label : column.getDisplayedValues()) {
            labels.add(label);
        }
        labels = labels.subList(0, column.getMaxValue() + 1);
        if (pick >= 0) {
            column.setValue(pick);
            tapInDialog("确定");
        }
        return labels;
    }

    private static NumberPicker firstPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = firstPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the last toast, or "" when none was shown. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        List<String> texts = new ArrayList<>();
        texts(toast.getView(), texts, false);
        return String.join("", texts);
    }

    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts, true);
        return texts;
    }

    private static void texts(View view, List<String> texts, boolean shownOnly) {
        if (view instanceof TextView && (view.isShown() || !shownOnly)) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts, shownOnly);
            }
        }
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    /** The paths the app asked the server for, in order. */
    static List<String> paths() {
        List<String> paths = new ArrayList<>();
        synchronized (ShopServer.running.log) {
            for (String line : ShopServer.running.log) {
                paths.add(line.split(" ", 2)[0]);
            }
        }
        return paths;
    }

    /** The form fields of the last request to path, or null when there was none. */
    static JsonObject sent(String path) {
        JsonObject fields = null;
        synchronized (ShopServer.running.log) {
            for (String line : ShopServer.running.log) {
                String[] parts = line.split(" ", 2);
                if (parts[0].equals(path)) {
                    fields = "null".equals(parts[1]) ? new JsonObject() : JsonParser.parseString(parts[1]).getAsJsonObject();
                }
            }
        }
        return fields;
    }

    static String sent(String path, String field) {
        JsonObject fields = sent(path);
        assertNotNull("no request to " + path + " in " + paths(), fields);
        return fields.has(field) && !fields.get(field).isJsonNull() ? fields.get(field).getAsString() : null;
    }
}
