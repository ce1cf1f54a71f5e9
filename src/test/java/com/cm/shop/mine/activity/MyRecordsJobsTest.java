/*
 * Checks the collection, footprint, likes, invitation, invite code, earnings, scan and skin-test
 * screens as a logged-in user. Most tests open a screen, compare the posted body with assertSent
 * or lastSent, then inspect rows and the next started intent. Some reach into the screen: reading
 * its calendar, decoding the shown QR bitmap, feeding a bitmap to the scanner, or delivering a
 * picker result. The skin test cancels animators by reflection before the screen resumes so settle
 * can idle, then repeats settle until the analysis request appears in the server log.
 */
package com.cm.shop.mine.activity;

import static com.cm.shop.Screens.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.*;

import android.Manifest;
import android.animation.Animator;
import android.app.*;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import cn.bingoogolapple.qrcode.zxing.*;
import com.cm.shop.R;
import com.github.mikephil.charting.charts.LineChart;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import server.ShopServer;

/** Collection, footprint, likes, invitation, invite QR code, earnings chart, scan and skin test. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class, qualifiers = "w360dp-h1400dp")
public class MyRecordsJobsTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void loggedIn() {
    login();
  }

  @Test
  public void collectionOpensGoodsAndCancelsACollect() throws Exception {
    CollectionActivity screen = open(CollectionActivity.class, null).get();
    // The first page is requested on open.
    assertSent("goods/collect/collectedGoods", "{\"page\":\"1\"}");
    assertTrue(texts(screen).containsAll(asList("玫瑰保湿面霜 50ml", "¥299.00", "丝绒哑光口红")));
    clickRow(screen.mineCollectionRv, "丝绒哑光口红");
    assertEquals("1004", nextStarted().getStringExtra("goods_id"));

    // Cancelling the first row posts handle cancel for goods 1001 and removes only that row.
    click(row(screen.mineCollectionRv, "玫瑰保湿面霜 50ml").findViewById(R.id.collection_goods_cancel));
    assertSent("goods/collect/addCancelCollect", "{\"handle\":\"cancel\",\"goods_id\":\"1001\"}");
    assertFalse(texts(screen).contains("玫瑰保湿面霜 50ml"));
    assertTrue(texts(screen).contains("丝绒哑光口红"));
  }

  @Test
  public void footprintAsksByDayAndOpensGoods() throws Exception {
    FootprintActivity screen = open(FootprintActivity.class, null).get();
    int year = screen.mCalendarView.getCurYear();
    int month = screen.mCalendarView.getCurMonth();
    int today = screen.mCalendarView.getCurDay();
    // The date uses %d with no zero padding, e.g. year 2021, month 3, day 5 gives "2021-3-5".
    String fields = "{\"date\":\"%d-%d-%d\",\"is_show_page\":\"1\",\"page\":\"1\"}";
    assertSent("goods/history/visitList", String.format(fields, year, month, today));
    assertTrue(texts(screen).contains("冰川补水精华液 30ml"));
    clickRow(screen.mRecyclerView, "冰川补水精华液 30ml");
    assertEquals("1002", nextStarted().getStringExtra("goods_id"));

    // Picks day 1 of the current month, so the tapped day is always valid; e.g. on the 15th it
    // taps day 1, and on the 1st it taps the same day again.
    int day = today > 1 ? 1 : today;
    // Clearing the log ensures the matched request came from the tap, not from opening the screen.
    ShopServer.running.log.clear();
    tapDay(screen.mCalendarView, year, month, day);
    assertSent("goods/history/visitList", String.format(fields, year, month, day));
  }

  @Test
  public void likesAndInvitationsListTheirRowsAndInvitationShares() throws Exception {
    MyLikeActivity likes = open(MyLikeActivity.class, null).get();
    assertSent("api/dynamic/myUpDynamicList", "{\"page\":\"1\"}");
    assertTrue(texts(likes).contains("通勤妆｜豆沙色口红真的很温柔"));

    MyInvitationActivity invitation = open(MyInvitationActivity.class, null).get();
    // Invitations are requested page by page from "1".
    assertSent("auth/user/subordinates", "{\"is_show_page\":\"1\",\"page\":\"1\"}");
    assertTrue(texts(invitation).containsAll(asList("Momo", "注册于 2021-03-01")));
    click(invitation.invitaionShare);
    assertTrue(nextStarted().getStringExtra("url").startsWith("https://link.example/AA06?module="));
  }

  @Test
  public void inviteQrCodeShowsThePictureTheServerSent() throws Exception {
    QrCodeActivity screen = open(QrCodeActivity.class, null).get();
    // The code is requested at width "500".
    assertSent("auth/info/myInviteQrCode", "{\"width\":\"500\"}");
    Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.qrcode_iv)).getDrawable()).getBitmap();
    // Decoding the bitmap the view actually shows proves the server's picture was displayed,
    // invite link and user id 782 included.
    assertEquals("https://link.example/AA06?from_user_id=782", QRCodeDecoder.syncDecodeQRCode(shown));
  }

  @Test
  public void earningsChartAndListShowTheIncome() throws Exception {
    MyEarningsActivity screen = open(MyEarningsActivity.class, null).get();
    assertSent("auth/income/income_list", "{\"is_show_page\":\"1\",\"page\":\"1\"}");
    assertTrue(texts(screen).containsAll(asList("500", "+200积分")));
    // The LineChart is found inside lineChartView and holds 6 entries.
    assertEquals(6, first(screen.lineChartView, LineChart.class).getData().getEntryCount());
  }

  @Test
  public void scanWithoutCameraTellsTheUserAndDecodesAPicture() throws Exception {
    ScanActivity screen = open(ScanActivity.class, null).get();
    // No camera permission was granted, so opening the screen shows this toast.
    assertEquals("请开启相机权限", toast());
    assertEquals("扫描二维码", screen.mTitleTv.getText().toString());
    // Each tap toggles the flashlight label, so two taps bring it back.
    click(screen.mScanLight);
    assertEquals("关闭闪光灯", screen.mScanLight.getText().toString());
    click(screen.mScanLight);
    assertEquals("打开闪光灯", screen.mScanLight.getText().toString());

    // Feeds an encoded QR bitmap straight to the scanner view, bypassing the camera.
    screen.mScanZbarview.decodeQRCode(QRCodeEncoder.syncEncodeQRCode("https://shop.example/goods?goods_id=1001", 300));
    // Up to 10 settle rounds wait for the decoded result to finish the screen.
    for (int i = 0; i < 10 && !screen.isFinishing(); i++) {
      settle();
    }
    // The decoded text comes back as the content extra with RESULT_CODE.
    assertEquals(ScanActivity.RESULT_CODE, shadowOf(screen).getResultCode());
    assertEquals("https://shop.example/goods?goods_id=1001", shadowOf(screen).getResultIntent().getStringExtra("content"));

  }

  @Test
  public void skinRecordsOpenResultsAndANewTest() throws Exception {
    SkinRecordActivity screen = open(SkinRecordActivity.class, null).get();
    // Records are asked in descending test_year order.
    assertTrue(lastSent("auth/user_skin_test/skin_test_list").contains("\"order_by\":\"test_year,desc\""));
    assertTrue(texts(screen).containsAll(asList("2021年", "82分", "2020年")));
    clickRow(screen.skinRv, "82分");
    // A record row opens its result page by skin_test_id.
    assertTrue(nextStarted().getStringExtra("url").endsWith("skin_test_id=70"));
    click(screen.findViewById(R.id.right_text));
    assertEquals(SkinTestActivity.class.getName(), nextScreen());
  }

  @Test
  public void skinTestUploadsThePhotoAndOpensItsResult() throws Exception {
    // Granted before create so the screen starts with camera access.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    // Only created, not started, so the animators can be stopped before the screen resumes.
    ActivityController<SkinTestActivity> controller = Robolectric.buildActivity(SkinTestActivity.class).create();
    SkinTestActivity screen = controller.get();
    // Endless spin and sweep stopped so the looper can idle.
    ((Animator) getField(screen, "bgAnimator")).cancel();
    ((Animator) getField(screen, "bgAnimator2")).cancel();
    // Set alongside the cancelled animators, before the screen is started.
    setField(screen, "isDestroy", true);
    controller.start().resume().visible();
    settle();

    click(screen.skinTestScan);
    Intent picker = nextStarted();
    // A 40x40 JPEG in the cache dir serves as the picked photo; both the path and the Android Q
    // path point to it.
    File photo = new File(app.getCacheDir(), "face.jpg");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    LocalMedia media = new LocalMedia();
    media.setPath(photo.getPath());
    media.setAndroidQToPath(photo.getPath());
    // The picker result is delivered to the intent the scan button started.
    shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(asList(media))));
    // While the upload runs, progress is shown and the scan button is hidden.
    assertEquals(View.VISIBLE, screen.updataProgress.getVisibility());
    assertEquals(View.GONE, screen.skinTestScan.getVisibility());
    // The photo is uploaded (qiniu token, then the upload), then sent for analysis.
    for (int i = 0; i < 40 && server.ShopServer.running.log.stream().noneMatch(l -> l.startsWith("auth/user_skin_test/skin_test ")); i++) {
      settle();
    }
    // The upload token is requested with no body before the upload.
    assertEquals("null", lastSent("setting/file/generate_qiniu_upload_token"));
    assertTrue(lastSent("auth/user_skin_test/skin_test").contains("\"image\":\"http"));
    // The analysis result opens its page by skin_test_id and finishes this screen.
    assertTrue(nextStarted().getStringExtra("url").endsWith("skin_test_id=72"));
    assertTrue(screen.isFinishing());
    controller.pause().stop().destroy();
  }

}
