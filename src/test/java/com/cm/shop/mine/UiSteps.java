package com.cm.shop.mine;

import static org.junit.Assert.*;
import static org.robolectric.util.ReflectionHelpers.callInstanceMethod;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.cm.shop.utils.UserInforSPUtils;
import com.google.gson.JsonParser;
import com.haibin.calendarview.CalendarView;
import java.util.*;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import server.ShopServer;

/** What a user does on a screen: open it, wait for the stand-in server, read and tap what is shown. */
public final class UiSteps {

  public static Intent nextIntent() {
    return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  public static String nextScreen() {
    return nextIntent().getComponent().getClassName();
  }

  public static void login() {
    UserInforSPUtils.putUserLogin(true);
    UserInforSPUtils.putAuthorization("user-token");
    UserInforSPUtils.putAuthorizationExp(4102444800L);
  }

  public static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) throws InterruptedException {
    ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup().visible();
    settle();
    return screen;
  }

  public static void settle() throws InterruptedException {
    for (int i = 0; i < 12; i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    ShadowLooper.idleMainLooper();
  }

  public static List<String> texts(Object screen) {
    List<String> out = new ArrayList<>();
    collect(root(screen), out, true);
    return out;
  }

  private static View root(Object screen) {
    return screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen;
  }

  private static void collect(View view, List<String> out, boolean shownOnly) {
    if (shownOnly && !view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      out.add(((TextView) view).getText().toString());
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      collect(((ViewGroup) view).getChildAt(i), out, shownOnly);
    }
  }

  public static <T extends View> T first(View view, Class<T> type) {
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

  public static View find(Object screen, String text) {
    ArrayList<View> found = new ArrayList<>();
    root(screen).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    found.removeIf(v -> !v.isShown() || !text.contentEquals(((TextView) v).getText()));
    assertFalse(text + " not in " + texts(screen), found.isEmpty());
    return found.get(0);
  }

  public static void click(View view) throws InterruptedException {
    Thread.sleep(600);
    assertTrue("not clickable: " + view, view.performClick());
    settle();
  }

  public static void clickInDialog(String text) throws InterruptedException {
    click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
  }

  public static void clickRow(Object screen, String text) throws InterruptedException {
    click(row(screen, text));
  }

  public static View row(Object screen, String text) {
    View view = find(screen, text);
    while (!(view.getParent() instanceof RecyclerView)) {
      view = (View) view.getParent();
    }
    return view;
  }

  public static void tapDay(CalendarView calendar, int year, int month, int day) throws Exception {
    ViewGroup pager = first(calendar, androidx.viewpager.widget.ViewPager.class);
    for (int i = 0; i < pager.getChildCount(); i++) {
      View page = pager.getChildAt(i);
      if ((int) callInstanceMethod(page, "getYear") == year && (int) callInstanceMethod(page, "getMonth") == month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(year, month - 1, 1);
        int cell = c.get(java.util.Calendar.DAY_OF_WEEK) - 1 + day - 1;
        float x = (cell % 7 + 0.5f) * page.getWidth() / 7f;
        float y = (cell / 7 + 0.5f) * page.getHeight() / 6f;
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        settle();
        return;
      }
    }
    fail("no page for " + year + "-" + month);
  }

  public static void assertFields(String expectedJson, String path) {
    assertEquals(JsonParser.parseString(expectedJson), JsonParser.parseString(request(path)));
  }

  public static String request(String path) {
    List<String> lines = new ArrayList<>(ShopServer.running.log);
    for (int i = lines.size() - 1; i >= 0; i--) {
      if (lines.get(i).startsWith(path + " ")) {
        return lines.get(i).substring(path.length() + 1);
      }
    }
    throw new AssertionError("no request " + path + " in " + lines);
  }

  public static String toast() {
    Toast toast = ShadowToast.getLatestToast();
    String text = ShadowToast.getTextOfLatestToast();
    if (text == null && toast != null && toast.getView() != null) {
      List<String> shown = new ArrayList<>();
      collect(toast.getView(), shown, false);
      text = shown.isEmpty() ? null : shown.get(0);
    }
    return text;
  }
}
