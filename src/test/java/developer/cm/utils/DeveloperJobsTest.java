/*
 * Opens each developer-options screen and checks what it starts or shows, with screens opened
 * through open(...).get() and started screens read back with nextScreen or nextStarted. Stored
 * values live in shared preferences, so each test sets the login and user values it needs before
 * opening its screen. The address test builds a second BaseApplication by hand to show a stored
 * address taking effect on the next start.
 */
package developer.cm.utils;

import static com.cm.shop.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.*;
import com.cm.shop.*;
import com.cm.shop.constants.UCS;
import com.cm.shop.utils.*;
import developer.cm.utils.change.ChangeFormalActivity;
import developer.cm.utils.listPlay.ListPlayActivity;
import java.io.File;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.util.ReflectionHelpers;
import android.view.*;
import server.ShopServer;

/** Developer options: tool list, address switch, URL jumps, stored user info, list play. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class, qualifiers = "w360dp-h2400dp")
public class DeveloperJobsTest {

  /**
   * The Robolectric application, used for permission grants, its base context and the video
   * directory path.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void eachOptionOpensItsTool() throws Exception {
    DeveloperOptionsActivity options = open(DeveloperOptionsActivity.class, null).get();
    // Each row's label paired with the screen it must start; the presell and team screens are
    // named by string.
    String[][] rows = {{"环境切换", ChangeFormalActivity.class.getName()}, {"用户信息", UserInfoSpUtilsActivity.class.getName()},
        {"视频", ListPlayActivity.class.getName()},
        {"跳转类", UrlJumpActivity.class.getName()}, {"预售", "com.cm.shop.presell.PresellActivity"},
        {"拼团", "com.cm.shop.team.TeamActivity"}};
    for (String[] row : rows) {
      clickRow(options.developerOptionsRV, row[0]);
      // The label is the assertion message, so a failure names the row.
      assertEquals(row[0], row[1], nextScreen());
    }
    // Without the location permissions, the store query row only starts the platform's
    // request-permissions intent.
    clickRow(options.developerOptionsRV, "门店查询");
    assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
    // Once location and camera are granted, the same row opens the store query screen.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, Manifest.permission.CAMERA);
    clickRow(options.developerOptionsRV, "门店查询");
    assertEquals("com.cm.shop.index.activity.StoreQueryActivity", nextScreen());
    // The QR row opens the scan screen, with the camera permission already granted above.
    clickRow(options.developerOptionsRV, "二维码");
    assertEquals("com.cm.shop.mine.activity.ScanActivity", nextScreen());
  }

  @Test
  public void addressSwitchStoresTheAddressThatTheNextStartApplies() throws Exception {
    ChangeFormalActivity screen = open(ChangeFormalActivity.class, null).get();
    // The screen shows the address in use, which is the running ShopServer's.
    assertTrue(texts(screen).contains("当前地址:   " + ShopServer.running.baseUrl()));
    // Choosing the test environment row and confirming the dialog stores that row's address as the
    // API URL.
    clickRow(screen.findViewById(R.id.rec_config), "测试环境:");
    clickInDialog("OK");
    assertEquals("http://203.0.113.10:8084/", UserInforSPUtils.getApiUrl());
    // The app then exits (System.exit, not run); the next start applies a stored address.
    UserInforSPUtils.putApiUrl("http://127.0.0.1:1/shop");
    // A hand-made BaseApplication needs a base context before onCreate, and attachBaseContext is
    // protected in ContextWrapper, so it is called by reflection with the running app's context.
    BaseApplication next = new BaseApplication();
    ReflectionHelpers.callInstanceMethod(ContextWrapper.class, next, "attachBaseContext",
        ReflectionHelpers.ClassParameter.from(Context.class, app.getBaseContext()));
    next.onCreate();
    // onCreate reads the stored address into BASE_URL, adding the trailing slash it lacked.
    assertEquals("http://127.0.0.1:1/shop/", UCS.BASE_URL);
  }

  @Test
  public void urlJumpRoutesPresetAndTypedAddresses() throws Exception {
    // Logged out, so the preset message link first goes to login transit.
    UserInforSPUtils.putUserLogin(false);
    UrlJumpActivity screen = open(UrlJumpActivity.class, null).get();
    String message = UCS.BASE_URL + "message";
    // A row's text is its title and link on two lines; tapping it copies the link into the field
    // and routes it at once.
    clickRow(screen.urlJumpRV, "我的消息\n" + message);
    assertEquals(message, screen.urlJumpUrl.getText().toString());
    assertEquals("com.cm.shop.oneLogin.LoginTransitActivity", nextScreen());
    login();
    // After login, start routes the field's link again, and it now opens messages.
    click(screen.urlJumpStart);
    assertEquals("com.cm.shop.mine.activity.MessageActivity", nextScreen());

    // The typed link has spaces around it yet still routes, and the url and title query values of
    // the web link become extras.
    screen.urlJumpUrl.setText("  web?url=https://shop.example/a&title=标题  ");
    click(screen.urlJumpStart);
    Intent web = nextStarted();
    assertEquals("https://shop.example/a", web.getStringExtra("url"));
    assertEquals("标题", web.getStringExtra("title"));
  }

  @Test
  public void userInfoShowsTheStoredValues() throws Exception {
    // The viewer shows the session token as "Bearer user-token" along with the values stored here,
    // the user id 782 as text and the login flag as true.
    login();
    UserInforSPUtils.putNickName("小鹿");
    UserInforSPUtils.putUserId(782);
    UserInforSPUtils.putPushId("push-782");
    UserInfoSpUtilsActivity screen = open(UserInfoSpUtilsActivity.class, null).get();
    assertTrue(texts(screen).containsAll(Arrays.asList("Bearer user-token", "小鹿", "782", "true", "push-782")));
  }

  @Test
  public void listPlayListsSavedVideosAndPlaysATappedOne() throws Exception {
    // With no saved videos, the empty view shows.
    assertEquals(View.VISIBLE, open(ListPlayActivity.class, null).get().findViewById(R.id.list_play_empty).getVisibility());

    // An .mp4 file in the temp video directory is listed, while the .txt file beside it is not.
    String dir = new BaseFileUtils().getTempVideoPath(app);
    assertTrue(new File(dir, "trip.mp4").createNewFile());
    assertTrue(new File(dir, "notes.txt").createNewFile());
    ListPlayActivity screen = open(ListPlayActivity.class, null).get();
    assertTrue(texts(screen).contains("trip.mp4"));
    assertFalse(texts(screen).contains("notes.txt"));
    // Tapping a row puts a player into that row's container, so the container gains children.
    clickRow(screen.findViewById(R.id.list_play_rv), "trip.mp4");
    ViewGroup container = row(screen.findViewById(R.id.list_play_rv), "trip.mp4").findViewById(R.id.item_list_play_container);
    assertTrue(container.getChildCount() > 0);
  }
}
