/*
 * Drives the app's shell features end to end under Robolectric, with ShopServer.App as the
 * application. Each test opens real activities through the Screens helpers, acts on them, and
 * checks what the app loaded, started, toasted or sent to ShopServer. Because the main looper is
 * paused, nothing posted to it runs until settle() idles it. That is why checks on toasts and
 * started screens come after a click or settle. Tests that need a session call login() first,
 * since stored preferences carry over between tests.
 */
package com.cm.shop;

import static com.cm.shop.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import com.cm.shop.constants.UCS;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.index.activity.*;
import com.cm.shop.mine.activity.*;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.widget.webView.*;
import com.cm.shop.wxapi.*;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.io.File;
import java.nio.file.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import server.ShopServer;
import share.cm.utils.share.ShareActivity;

/** Web pages and JS bridge, share, WeChat callbacks, update check and download, push id. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class, qualifiers = "w360dp-h1400dp")
public class AppShellJobsTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void webPageLoadsWithTokenSharesAndRoutesJsCalls() throws Exception {
    login();
    WebUrlactivity page = open(WebUrlactivity.class, new Intent(app, WebUrlactivity.class)
        .putExtra("url", "page/a").putExtra("token", "t1").putExtra("title", "测试结果")).get();
    WebView web = ((BaseWebView) page.findViewById(R.id.web_url)).getWebView();
    // The loaded URL is BASE_URL plus the url extra, with the token extra added as a query
    // parameter: page/a and t1 give page/a?token=t1.
    assertEquals(UCS.BASE_URL + "page/a?token=t1", shadowOf(web).getLastLoadedUrl());
    // The header token comes from the session that login() stored, not from the token extra, so
    // the two values are independent.
    assertEquals("Bearer user-token", shadowOf(web).getLastAdditionalHttpHeaders().get("Authorization"));

    click(page.findViewById(R.id.right_image));
    // nextStarted() takes the share intent off the started-activity queue, so a later call sees
    // only what starts after it.
    Intent share = nextStarted();
    assertEquals("示例商城-皮肤检测结果", share.getStringExtra("msg"));
    // The shared link is the full loaded URL, token included.
    assertEquals(UCS.BASE_URL + "page/a?token=t1", share.getStringExtra("url"));

    // scanClick posts through a handler only a device's web view has.
    ((JsInterface) shadowOf(web).getJavascriptInterface("JSInterface")).resize(120);
    settle();
    // resize takes dp. The 120 is multiplied by the display density, giving 240 px at density 2,
    // so the check holds at whatever density the qualifiers give.
    assertEquals((int) (120 * app.getResources().getDisplayMetrics().density), web.getLayoutParams().height);
    // A fresh WebView whose getHandler returns a main-looper handler. scanClick's post lands on
    // the paused looper and runs at the next settle.
    new JsInterface(new WebView(page) {
      @Override
      public android.os.Handler getHandler() {
        return new android.os.Handler(android.os.Looper.getMainLooper());
      }
    }).scanClick("{\"module\":\"coupon\"}");
    settle();
    // A scan payload naming the coupon module routes to the coupon list screen.
    assertEquals("com.cm.shop.mine.activity.MyCouponActivity", nextScreen());

    // Without a url extra, the page finishes as soon as it opens.
    assertTrue(open(WebUrlactivity.class, null).get().isFinishing());
  }

  @Test
  public void shareNeedsTheClientAndReportsTheOutcome() throws Exception {
    Intent intent = new Intent(app, ShareActivity.class).putExtra("title", "T").putExtra("msg", "M").putExtra("url", "https://shop.example/a");
    ShareActivity sheet = open(ShareActivity.class, intent).get();
    // The test environment has no client package installed, so the WeChat row fails its
    // installation check.
    clickRow(sheet, "微信");
    assertEquals("未安装微信客户端", toast());
    clickRow(sheet, "微博");
    assertEquals("分享失败", toast());
    // The sheet finishes after the share attempt, whatever its outcome.
    assertTrue(sheet.isFinishing());

    ShareActivity noLink = open(ShareActivity.class, new Intent(app, ShareActivity.class).putExtra("title", "T")).get();
    clickRow(noLink, "朋友圈");
    // With only a title and no url, the Moments row shows this toast instead of the not-installed
    // one.
    assertEquals("仅限分享微信~", toast());
  }

  @Test
  public void weChatCallbacksOpenTheAppAndThePayResult() throws Exception {
    WXEntryActivity entry = open(WXEntryActivity.class, null).get();
    entry.onGetMessageFromWXReq(new WXMediaMessage());
    // A message request from WeChat opens the app at its splash screen.
    assertEquals(SplashActivity.class.getName(), nextScreen());

    // The stored order type decides where a successful payment leads. With type 3, it is the
    // pay-result screen.
    UserInforSPUtils.putOrderType(3);
    WXPayEntryActivity paid = open(WXPayEntryActivity.class, null).get();
    PayResp resp = new PayResp();
    resp.errCode = 0;
    // errCode 0 is success: the result screen starts and the callback activity finishes.
    paid.onResp(resp);
    assertEquals(MyPayResultActivity.class.getName(), nextScreen());
    assertTrue(paid.isFinishing());

    WXPayEntryActivity cancelled = open(WXPayEntryActivity.class, null).get();
    // errCode -2 is a user cancel. Its toast can only be read after a settle.
    resp.errCode = -2;
    cancelled.onResp(resp);
    settle();
    assertEquals("您已取消付款!", toast());
    assertTrue(cancelled.isFinishing());
  }

  @Test
  public void consentStoresThePushIdChecksForUpdateAndMainSendsTheId() throws Exception {
    open(SplashActivity.class, null);
    // Agreeing in the consent dialog triggers both the push registration and the version request
    // checked below.
    clickInDialog("同意");
    String pushId = JPushInterface.getRegistrationID(app);
    assertFalse(pushId.isEmpty());
    assertEquals(pushId, UserInforSPUtils.getPushId());
    // Only the presence of a version_code field is checked, not its value.
    assertTrue(lastSent("setting/appVersion/getVersionInfo").contains("\"version_code\""));
    assertEquals("no update: on to the guide", GuideActivity.class.getName(), nextScreen());

    login();
    open(MainActivity.class, null);
    // MainActivity reports the same push id for the logged-in user, as the request's only field.
    assertSent("auth/user/update_push_id", "{\"push_id\":\"" + pushId + "\"}");
  }

  @Test
  public void updateDownloadNeedsStorageThenInstallsTheServedApk() throws Exception {
    BaseActivity screen = open(CmMessageActivity.class, null).get();
    String apk = ShopServer.running.baseUrl() + "app.apk";
    screen.downLoadApk(apk);
    find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "权限申请");

    // With permissions granted and storage mounted, the same call downloads instead of asking.
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    screen.downLoadApk(apk);
    Intent install = null;
    // Polls up to 20 settles, each at least half a second. The first intent started ends the loop,
    // so it must be the install one.
    for (int i = 0; i < 20 && install == null; i++) {
      settle();
      install = nextStarted();
    }
    assertNotNull(install);
    assertEquals("application/vnd.android.package-archive", install.getType());
    // The saved DFO.apk in the app's external download directory must match the served file byte
    // for byte.
    assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files/app.apk")),
        Files.readAllBytes(new File(screen.getExternalFilesDir("download"), "DFO.apk").toPath()));
  }
}
