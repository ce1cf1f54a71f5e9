package com.cm.shop;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cm.shop.utils.UserInforSPUtils;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.ShopServer;

/** Screen driving for the mall, VIP and card tests: start, click, read texts, server log. */
public final class MallScreens {
    private MallScreens() {
    }

    public static void login() {
        UserInforSPUtils.putUserLogin(true);
        UserInforSPUtils.putAuthorization("token");
        UserInforSPUtils.putAuthorizationExp(4102444800L);
    }

    /** Starts the activity with String extras given as key, value pairs and lets the server answer. */
    public static <T extends Activity> T start(Class<T> cls, String... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        settle();
        return activity;
    }

    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Clicks like a user (past the app's 200 ms double-click guard) and lets answers arrive. */
    public static void click(View view) throws InterruptedException {
        Thread.sleep(250);
        assertTrue(view.performClick());
        settle();
    }

    public static void clickText(Activity activity, String text) throws InterruptedException {
        click(find(activity.getWindow().getDecorView(), text));
    }

    /** Clicks the list row that shows the text. */
    public static void clickRow(Activity activity, String text) throws InterruptedException {
        clickRow(activity.getWindow().getDecorView(), text);
    }

    public static void clickRow(View root, String text) throws InterruptedException {
        View view = find(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    public static View find(View root, String text) {
        View found = search(root, text);
        assertNotNull(text + " not in " + texts(root), found);
        return found;
    }

    private static View search(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = search(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the shown TextViews. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, true);
        return texts;
    }

    private static void collect(View view, List<String> texts, boolean shownOnly) {
        if (shownOnly && !view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, shownOnly);
            }
        }
    }

    public static void assertShows(Activity activity, String... wanted) {
        List<String> texts = texts(activity);
        for (String text : wanted) {
            assertTrue(text + " not in " + texts, texts.contains(text));
        }
    }

    /** The decrypted fields of each request to the path, one a line, or null when none was sent. */
    public static String sent(String path) {
        String fields = null;
        synchronized (ShopServer.running.log) {
            for (String line : ShopServer.running.log) {
                if (line.startsWith(path + " ")) {
                    fields = (fields == null ? "" : fields + "\n") + line.substring(path.length() + 1);
                }
            }
        }
        return fields;
    }

    /** The text of the latest toast (the app's toasts carry their text in a view). */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = new ArrayList<>();
        collect(toast.getView(), texts, false);
        return String.join("", texts);
    }

    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
