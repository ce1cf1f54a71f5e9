package com.cm.shop.mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cm.shop.utils.UserInforSPUtils;
import com.haibin.calendarview.CalendarView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.ShopServer;

/**
 * What a user does on a screen, for the tests of messages, lists, stores, bookings and the
 * developer pages: open a screen, wait for the stand-in server, read and tap what is shown.
 */
public final class UiSteps {

    private UiSteps() {
    }

    /** A logged-in user whose token is far from expiry, so no token refresh runs first. */
    public static void login() {
        UserInforSPUtils.putUserLogin(true);
        UserInforSPUtils.putAuthorization("user-token");
        UserInforSPUtils.putAuthorizationExp(4102444800L);
    }

    public static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) throws InterruptedException {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        }
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup().visible();
        settle();
        return controller;
    }

    /** Lets the app's requests finish and the main thread handle their answers. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 12; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the shown text views under a view. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The shown view whose text is exactly text. */
    public static View find(View root, String text) {
        View found = findOrNull(root, text);
        assertNotNull(text + " not in " + texts(root), found);
        return found;
    }

    public static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View findOrNull(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findOrNull(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view (the app ignores taps closer than its click delay) and lets answers arrive. */
    public static void click(View view) throws InterruptedException {
        Thread.sleep(600);
        assertTrue("not clickable: " + view, view.performClick());
        settle();
    }

    /** Taps the row of a list that holds the given text. */
    public static void clickRow(View root, String text) throws InterruptedException {
        click(row(root, text));
    }

    /** The row of a list that holds the given text. */
    public static View row(View root, String text) {
        View view = find(root, text);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps a day on a calendar as a finger would, on the page of that day's month. */
    public static void tapDay(CalendarView calendar, int year, int month, int day) throws Exception {
        ViewPager pager = null;
        for (int i = 0; i < calendar.getChildCount(); i++) {
            if (calendar.getChildAt(i) instanceof ViewPager) {
                pager = (ViewPager) calendar.getChildAt(i);
            }
        }
        assertNotNull(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            Method getYear = page.getClass().getDeclaredMethod("getYear");
            Method getMonth = page.getClass().getDeclaredMethod("getMonth");
            getYear.setAccessible(true);
            getMonth.setAccessible(true);
            if ((int) getYear.invoke(page) != year || (int) getMonth.invoke(page) != month) {
                continue;
            }
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.clear();
            c.set(year, month - 1, 1);
            int cell = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY + day - 1;
            float x = (cell % 7 + 0.5f) * page.getWidth() / 7f;
            float y = (cell / 7 + 0.5f) * page.getHeight() / 6f;
            long now = SystemClock.uptimeMillis();
            page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            settle();
            return;
        }
        throw new AssertionError("no page for " + year + "-" + month);
    }

    /** The logged request paths with their fields, e.g. "api/shop/shopList {"page":"1"}". */
    public static List<String> requests() {
        return new ArrayList<>(ShopServer.running.log);
    }

    /** The fields the app sent to a path are those of expectedJson, in any order. */
    public static void assertFields(String expectedJson, String path) {
        org.junit.Assert.assertEquals(com.google.gson.JsonParser.parseString(expectedJson),
                com.google.gson.JsonParser.parseString(request(path)));
    }

    /** The text of the latest toast, also when the app shows it in a view of its own. */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (text == null && toast.getView() != null) {
            List<String> shown = new ArrayList<>();
            collectAll(toast.getView(), shown);
            text = shown.isEmpty() ? null : shown.get(0);
        }
        return text;
    }

    private static void collectAll(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectAll(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The fields of the latest logged request of a path, or fails. */
    public static String request(String path) {
        List<String> lines = requests();
        java.util.Collections.reverse(lines);
        for (String line : lines) {
            if (line.startsWith(path + " ")) {
                return line.substring(path.length() + 1);
            }
        }
        throw new AssertionError("no request " + path + " in " + requests());
    }
}
