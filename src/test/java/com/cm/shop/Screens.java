/*
 * Provides static helpers that drive the app the way a user would and read back the results.
 * Starting a screen, clicking and picking all end in settle(). settle() alternates idling the
 * paused main looper with short sleeps until ShopServer's request log stops growing, so callers
 * can assert right after. Screen reads search the view tree depth first for shown TextViews. The
 * request helpers parse the server log, whose lines are a path, a space, and the form fields as
 * JSON. Preferences and the activity stack outlive a test, so login, logout and freshStart reset
 * them explicitly.
 */
package com.cm.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.callInstanceMethod;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cm.shop.framwork.base.ActivityManager;
import com.cm.shop.utils.UserInforSPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

import share.cm.utils.login.LoginUtils;

/**
 * What a user does in the job tests: log in or out, start a screen, wait for the stand-in server,
 * tap and type, read what the screen and the last toast show, and read what was sent to the server.
 */
public final class Screens {
    private Screens() {
    }

    // ---- the user's state

    /** A logged-in user (token valid far ahead, no refresh). */
    public static void login() {
        // Sets all three values the app reads for a session. The token text is what a request
        // header shows after "Bearer ".
        UserInforSPUtils.putUserLogin(true);
        UserInforSPUtils.putAuthorization("user-token");
        UserInforSPUtils.putAuthorizationExp(4102444800L);
    }

    /** A logged-in user with this user id. */
    public static void login(int userId) {
        // Builds a full session first, so the user id sits on top of a valid token.
        login();
        UserInforSPUtils.putUserId(userId);
    }

    /**
     * A logged-out user. utilcode's SPUtils keeps its preferences across Robolectric tests, so this
     * also undoes what login(userId) and the tag records stored there.
     */
    public static void logout() {
        // Mirrors login(): the flag is false, the token is empty, and the expiry is zero.
        UserInforSPUtils.putUserLogin(false);
        UserInforSPUtils.putAuthorization("");
        UserInforSPUtils.putAuthorizationExp(0);
        UserInforSPUtils.putUserId(0);
        UserInforSPUtils.putRecentTagSearchJson("");
    }

    /**
     * Forgets the screens and the login of earlier tests, which the app's static activity stack
     * and its cached preferences (SPUtils) still hold.
     */
    public static void freshStart() {
        // The stack may be null before any screen was created. It is cleared only when it exists.
        if (ActivityManager.getActivityManager().getActivityStack() != null) {
            ActivityManager.getActivityManager().getActivityStack().clear();
        }
        // Also records the logout through the app's own login helper, on top of any state already
        // cleared.
        LoginUtils.getLoginUtils().saveLoginOutState();
    }

    // ---- starting screens

    /** Starts the activity with the given intent (a plain one when null) and lets the server answer. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) throws InterruptedException {
        return open(cls, intent).get();
    }

    /** Starts the activity as its callers do: an Intent with string/int/boolean extras (name, value pairs). */
    public static <T extends Activity> T start(Class<T> cls, Object... extras) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Reads name/value pairs and ignores a trailing name without a value. ("a", 1, "b") puts
        // only a=1.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            Object value = extras[i + 1];
            // Integer and Boolean keep their types. Any other value is cast to String, so a null
            // value becomes a null String extra, and a Long or other type throws
            // ClassCastException.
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

    /** Starts the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        // The intent must name a component. A null component throws NullPointerException, and an
        // unknown class name throws ClassNotFoundException.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** Starts the activity and returns its controller (to pause, resume or destroy it). */
    public static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) throws InterruptedException {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        }
        // Always sets the class to cls, even when the intent named another component.
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        // Runs the activity through its start lifecycle with a visible window, so isShown() in the
        // search helpers sees its views.
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup().visible();
        // Waits for requests started during creation before the caller looks at the screen.
        settle();
        return screen;
    }

    /** Starts the activity that the app asked to start last, which must be of the expected class. */
    public static Activity startNext(Class<? extends Activity> expected) throws InterruptedException {
        Intent next = nextStarted();
        // A null intent ends in the error message as "got null".
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return start(expected, next);
    }

    /** The next activity the app asked Android to start. */
    public static Intent nextStarted() {
        // Each call removes the intent it returns from Robolectric's queue, so repeated calls walk
        // through the starts in order and return null at the end.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The class name of the next activity the app asked Android to start. */
    public static String nextScreen() {
        // Throws NullPointerException when nothing was started.
        return nextStarted().getComponent().getClassName();
    }

    // ---- waiting for the server

    /**
     * Lets the app's server calls finish and the main thread handle their answers: at least half
     * a second, then until the server has answered everything and nothing new came for 250 ms
     * (at most 10 s more).
     */
    public static void settle() throws InterruptedException {
        int quiet = 0;
        int seen = -1;
        // Runs at least 10 rounds (500 ms) and at most 200 (10 s). It stops once 5 quiet rounds in
        // a row (250 ms) saw no new log line and an idle server. If the log grows during rounds 0
        // to 3, quiet reaches 5 at round 8, and the loop still stops only when i reaches 10.
        for (int i = 0; i < 200 && (i < 10 || quiet < 5); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            int size = ShopServer.running.log.size();
            // The first round always resets quiet, because seen starts at -1 and never equals a
            // size.
            quiet = size == seen && !ShopServer.running.busy() ? quiet + 1 : 0;
            seen = size;
        }
        // One more idle runs whatever was posted during the last sleep.
        ShadowLooper.idleMainLooper();
    }

    // ---- tapping and typing

    /** Clicks as a user does (past the app's 200 ms double-click guard) and lets the answers arrive. */
    public static void click(View view) throws InterruptedException {
        assertNotNull("no view to click", view);
        // Waits longer than the app's 200 ms double-click guard since any earlier click, so this
        // click is not swallowed.
        Thread.sleep(250);
        // performClick returns false when the view has no click listener, so tapping a plain label
        // fails here.
        assertTrue("not clickable: " + view, view.performClick());
        settle();
    }

    public static void click(Activity activity, int id) throws InterruptedException {
        click(activity.findViewById(id));
    }

    /** Clicks the shown view whose text is exactly text. */
    public static void clickText(Object screen, String text) throws InterruptedException {
        click(shown(screen, text));
    }

    /** Clicks the shown text as a finger would: on the nearest view that handles clicks (e.g. a list row). */
    public static void tap(View root, String text) throws InterruptedException {
        View view = shown(root, text);
        // Climbs until a view has a listener or is clickable. If no ancestor qualifies, the last
        // view before a non-View parent is clicked.
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Clicks the view showing text in the dialog shown last. */
    public static void clickInDialog(String text) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails when the latest dialog has already been dismissed, not only when none was shown.
        assertTrue("no dialog shown", dialog != null && dialog.isShowing());
        click(shown(dialog.getWindow().getDecorView(), text));
    }

    /** Clicks the list row that shows the text. */
    public static void clickRow(Object screen, String text) throws InterruptedException {
        click(row(screen, text));
    }

    /** Taps a day in a calendar view. */
    public static void tapDay(CalendarView calendar, int year, int month, int day) throws Exception {
        ViewGroup pager = first(calendar, androidx.viewpager.widget.ViewPager.class);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Year and month are read from each page by reflection. Months are 1-based, hence
            // month - 1 for Calendar.
            if ((int) callInstanceMethod(page, "getYear") == year && (int) callInstanceMethod(page, "getMonth") == month) {
                Calendar c = Calendar.getInstance();
                c.set(year, month - 1, 1);
                // The grid index counts from a Sunday-first week: the 1st's weekday minus one,
                // plus day - 1. For a month starting on Wednesday (DAY_OF_WEEK 4), day 10 gives 3
                // + 9 = 12, which is column 5 of row 1.
                int cell = c.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
                // Taps the centre of the cell. The page's width is split into 7 columns and its
                // height into 6 rows.
                float x = (cell % 7 + 0.5f) * page.getWidth() / 7f;
                float y = (cell / 7 + 0.5f) * page.getHeight() / 6f;
                page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
                page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
                settle();
                return;
            }
        }
        // Reached when no loaded page shows that month, for example when it is not adjacent to the
        // current one.
        fail("no page for " + year + "-" + month);
    }

    /** In the picker on top: the labels offered, or with pick >= 0 picks that row and confirms. */
    public static List<String> picker(int pick) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("picker shown", dialog != null && dialog.isShowing());
        NumberPicker column = first(dialog.getWindow().getDecorView(), NumberPicker.class);
        List<String> labels = new ArrayList<>();
        for (String label : column.getDisplayedValues()) {
            labels.add(label);
        }
        // The displayed-values array can be longer than the range. With max 2, only the first 3
        // labels count.
        labels = labels.subList(0, column.getMaxValue() + 1);
        if (pick >= 0) {
            // Picks by value, treating the picker's values as starting at 0, so pick is also an
            // index into the returned labels.
            column.setValue(pick);
            clickInDialog("确定");
        }
        return labels;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    // ---- reading the screen

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the shown TextViews of an activity or a view. */
    public static List<String> texts(Object screen) {
        List<String> texts = new ArrayList<>();
        // Only views that are shown count, so hidden rows and gone views are left out.
        collect(root(screen), texts, true);
        return texts;
    }

    public static void assertShows(Activity activity, String... wanted) {
        List<String> texts = texts(activity);
        for (String text : wanted) {
            assertTrue(text + " not in " + texts, texts.contains(text));
        }
    }

    /** The shown view whose text is exactly text, or null. */
    public static View find(Object screen, String text) {
        // Returns null rather than failing. Use the click helpers when the text must be present.
        return search(root(screen), text);
    }

    /** The list row (a direct child of a RecyclerView) that shows text. */
    public static View row(Object screen, String text) {
        View view = shown(screen, text);
        // Climbs until the parent is a RecyclerView. Text outside any list ends in a cast error
        // once the climb passes the root view.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The first visible view of this type, depth first. */
    public static <T extends View> T first(View view, Class<T> type) {
        // Checks only the view's own visibility, not its ancestors', unlike isShown() in search.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of the latest toast, "" when none (utilcode's toasts carry their text in a view of their own). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        // A plain toast gives its text directly. An empty text means the message sits in a custom
        // view.
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        List<String> texts = new ArrayList<>();
        // Collects all TextViews without the shown check, because a toast's view is not attached
        // to a visible window. Their texts are joined with nothing in between.
        collect(toast.getView(), texts, false);
        return String.join("", texts);
    }

    private static View root(Object screen) {
        // Anything that is not an Activity must be a View, or the cast fails.
        return screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen;
    }

    private static View shown(Object screen, String text) {
        View found = find(screen, text);
        assertNotNull(text + " not in " + texts(screen), found);
        return found;
    }

    private static View search(View view, String text) {
        // The match is exact and character by character. The first match in depth-first order
        // wins.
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

    private static void collect(View view, List<String> texts, boolean shownOnly) {
        if (view == null) {
            return;
        }
        // With shownOnly false, hidden views are read too.
        if (view instanceof TextView && (view.isShown() || !shownOnly)) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, shownOnly);
            }
        }
    }

    // ---- what was sent to the server (ShopServer.running.log: "path {decrypted form fields}")

    /** The paths the app asked the server for, in order. */
    public static List<String> paths() {
        // Holds the log's monitor while streaming, so a writer locking the same list cannot change
        // it mid-iteration. Splitting at the first space keeps the path.
        synchronized (ShopServer.running.log) {
            return ShopServer.running.log.stream().map(line -> line.split(" ", 2)[0]).collect(Collectors.toList());
        }
    }

    /** The form fields (as logged) of each request to path, in order. */
    public static List<String> sent(String path) {
        synchronized (ShopServer.running.log) {
            // Matches the path followed by a space, so a request to "a/bc" is not counted for
            // "a/b".
            return ShopServer.running.log.stream().filter(line -> line.startsWith(path + " "))
                    .map(line -> line.substring(path.length() + 1)).collect(Collectors.toList());
        }
    }

    /** The form fields of each request to path, one a line, or null when none was sent. */
    public static String sentText(String path) {
        List<String> all = sent(path);
        // Returns null rather than an empty string, so a missing request is told apart from empty
        // fields.
        return all.isEmpty() ? null : String.join("\n", all);
    }

    /** The form fields of each request to path as JSON objects, in order. */
    public static List<JsonObject> sentFields(String path) {
        // A logged body that is not a JSON object becomes an empty object. The list still has one
        // entry per request.
        return sent(path).stream().map(JsonParser::parseString)
                .map(json -> json.isJsonObject() ? json.getAsJsonObject() : new JsonObject())
                .collect(Collectors.toList());
    }

    /** The form fields of the last request to path; fails when there was none. */
    public static String lastSent(String path) {
        List<String> all = sent(path);
        if (all.isEmpty()) {
            // The message includes the whole log, so a failing test shows what was sent instead.
            throw new AssertionError("nothing sent to " + path + "; log: " + ShopServer.running.log);
        }
        return all.get(all.size() - 1);
    }

    /** One form field of the last request to path (null when it was not sent). */
    public static String field(String path, String key) {
        String fields = lastSent(path);
        JsonElement json = JsonParser.parseString(fields);
        JsonElement value = json.isJsonObject() ? json.getAsJsonObject().get(key) : null;
        // Returns null for a missing key or a JSON null. A nested object or array value makes
        // getAsString throw.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** Form fields as the server log shows them, e.g. fields("goods_id", "1001"). */
    public static JsonObject fields(String... keyValues) {
        JsonObject fields = new JsonObject();
        // Expects name/value pairs. An odd count throws on the missing last value.
        for (int i = 0; i < keyValues.length; i += 2) {
            fields.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return fields;
    }

    /** Whether a request to path carried exactly these fields (in any order). */
    public static boolean wasSent(String path, String json) {
        // Compares parsed JSON, so spacing and key order do not matter, but the string "1" and the
        // number 1 are not equal.
        return sent(path).stream().anyMatch(fields -> JsonParser.parseString(fields).equals(JsonParser.parseString(json)));
    }

    /** Asserts the last request to path carried exactly these fields (in any order). */
    public static void assertSent(String path, String expectedJson) {
        // The failure message shows both parsed objects.
        assertEquals(JsonParser.parseString(expectedJson), JsonParser.parseString(lastSent(path)));
    }
}
