package com.cm.shop.mine.activity;

import static com.cm.shop.mine.UiSteps.assertFields;
import static com.cm.shop.mine.UiSteps.click;
import static com.cm.shop.mine.UiSteps.clickRow;
import static com.cm.shop.mine.UiSteps.login;
import static com.cm.shop.mine.UiSteps.open;
import static com.cm.shop.mine.UiSteps.request;
import static com.cm.shop.mine.UiSteps.row;
import static com.cm.shop.mine.UiSteps.settle;
import static com.cm.shop.mine.UiSteps.tapDay;
import static com.cm.shop.mine.UiSteps.texts;
import static com.cm.shop.mine.UiSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cm.shop.R;
import com.cm.shop.goods.activity.GoodsActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import server.ShopServer;
import share.cm.utils.share.ShareActivity;

/**
 * Collection, footprint, likes, invitation, invite QR code, earnings chart, scan and skin test
 * against the stand-in server.
 */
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
        assertFields("{\"page\":\"1\"}", "goods/collect/collectedGoods");
        assertTrue(texts(screen).containsAll(Arrays.asList("收藏", "玫瑰保湿面霜 50ml", "¥299.00", "丝绒哑光口红")));

        clickRow(screen.mineCollectionRv, "丝绒哑光口红");
        Intent goods = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1004", goods.getStringExtra("goods_id"));

        click(row(screen.mineCollectionRv, "玫瑰保湿面霜 50ml").findViewById(R.id.collection_goods_cancel));
        assertFields("{\"handle\":\"cancel\",\"goods_id\":\"1001\"}", "goods/collect/addCancelCollect");
        assertFalse(texts(screen).contains("玫瑰保湿面霜 50ml"));
        assertTrue(texts(screen).contains("丝绒哑光口红"));
    }

    @Test
    public void footprintAsksByDayAndOpensGoods() throws Exception {
        FootprintActivity screen = open(FootprintActivity.class, null).get();
        int year = screen.mCalendarView.getCurYear();
        int month = screen.mCalendarView.getCurMonth();
        int today = screen.mCalendarView.getCurDay();
        assertFields("{\"date\":\"" + year + "-" + month + "-" + today + "\",\"is_show_page\":\"1\",\"page\":\"1\"}",
                "goods/history/visitList");
        assertTrue(texts(screen).contains(year + "年" + month + "月"));
        assertTrue(texts(screen).contains("冰川补水精华液 30ml"));

        clickRow(screen.mRecyclerView, "冰川补水精华液 30ml");
        assertEquals("1002", shadowOf(app).getNextStartedActivity().getStringExtra("goods_id"));

        ShopServer.running.log.clear();
        int day = today > 1 ? 1 : today;
        tapDay(screen.mCalendarView, year, month, day);
        assertFields("{\"date\":\"" + year + "-" + month + "-" + day + "\",\"is_show_page\":\"1\",\"page\":\"1\"}",
                "goods/history/visitList");
    }

    @Test
    public void likesAndInvitationsListTheirRowsAndInvitationShares() throws Exception {
        MyLikeActivity likes = open(MyLikeActivity.class, null).get();
        assertFields("{\"page\":\"1\"}", "api/dynamic/myUpDynamicList");
        assertTrue(texts(likes).containsAll(Arrays.asList("我喜欢的", "干皮救星！玫瑰面霜一周使用感", "通勤妆｜豆沙色口红真的很温柔")));

        MyInvitationActivity invitation = open(MyInvitationActivity.class, null).get();
        assertFields("{\"is_show_page\":\"1\",\"page\":\"1\"}", "auth/user/subordinates");
        assertTrue(texts(invitation).containsAll(Arrays.asList("我的邀请", "Momo", "注册于 2021-03-01", "柚子")));
        click(invitation.invitaionShare);
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getStringExtra("url"), share.getStringExtra("url").startsWith("https://link.example/AA06?module="));
    }

    @Test
    public void inviteQrCodeShowsThePictureTheServerSent() throws Exception {
        QrCodeActivity screen = open(QrCodeActivity.class, null).get();

        assertFields("{\"width\":\"500\"}", "auth/info/myInviteQrCode");
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.qrcode_iv)).getDrawable()).getBitmap();
        assertEquals("https://link.example/AA06?from_user_id=782", QRCodeDecoder.syncDecodeQRCode(shown));
    }

    @Test
    public void earningsChartAndListShowTheIncome() throws Exception {
        MyEarningsActivity screen = open(MyEarningsActivity.class, null).get();

        assertFields("{\"page\":\"1\"}", "auth/income/income_table");
        assertFields("{\"is_show_page\":\"1\",\"page\":\"1\"}", "auth/income/income_list");
        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("500", "Momo", "好友开通会员", "+200积分", "+50积分")));
        LineChart chart = findChart(screen.lineChartView);
        assertEquals(6, chart.getData().getEntryCount());
    }

    @Test
    public void scanWithoutCameraTellsTheUserAndDecodesAPicture() throws Exception {
        ScanActivity screen = open(ScanActivity.class, null).get();
        assertEquals("请开启相机权限", toast());
        assertEquals("扫描二维码", screen.mTitleTv.getText().toString());
        click(screen.mScanLight);
        assertEquals("关闭闪光灯", screen.mScanLight.getText().toString());
        click(screen.mScanLight);
        assertEquals("打开闪光灯", screen.mScanLight.getText().toString());

        screen.mScanZbarview.decodeQRCode(QRCodeEncoder.syncEncodeQRCode("https://shop.example/goods?goods_id=1001", 300));
        for (int i = 0; i < 10 && !screen.isFinishing(); i++) {
            settle();
        }
        assertTrue(screen.isFinishing());
        assertEquals(ScanActivity.RESULT_CODE, shadowOf(screen).getResultCode());
        assertEquals("https://shop.example/goods?goods_id=1001", shadowOf(screen).getResultIntent().getStringExtra("content"));

        Intent barcode = new Intent(app, ScanActivity.class).putExtra("type", ScanActivity.TYPE_BAR_CODE_STYLE);
        assertEquals("扫描条形码", open(ScanActivity.class, barcode).get().mTitleTv.getText().toString());
    }

    @Test
    public void skinRecordsOpenResultsAndANewTest() throws Exception {
        SkinRecordActivity screen = open(SkinRecordActivity.class, null).get();
        assertTrue(request("auth/user_skin_test/skin_test_list").contains("\"order_by\":\"test_year,desc\""));
        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("2021年", "86分", "82分", "2020年", "78分")));
        assertEquals(1, Collections.frequency(texts(screen), "2021年"));

        clickRow(screen.skinRv, "82分");
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(WebUrlactivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getStringExtra("url").endsWith("skin_test_id=70"));
        assertEquals("测试结果", result.getStringExtra("title"));

        click(screen.findViewById(R.id.right_text));
        assertEquals(SkinTestActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skinTestPicksAPhotoAndAnUploadFailureReturnsToIdle() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<SkinTestActivity> controller = Robolectric.buildActivity(SkinTestActivity.class).create();
        SkinTestActivity screen = controller.get();
        // The background spins and the scan line sweeps without end; stopped here so the main
        // looper can run dry.
        for (String spinning : new String[]{"bgAnimator", "bgAnimator2"}) {
            ((android.animation.Animator) field(screen, spinning)).cancel();
        }
        Field destroyed = SkinTestActivity.class.getDeclaredField("isDestroy");
        destroyed.setAccessible(true);
        destroyed.set(screen, true);
        controller.start().resume().visible();
        settle();

        click(screen.skinTestScan);
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertTrue(picker.getComponent().getClassName(), picker.getComponent().getClassName().startsWith("com.luck.picture.lib."));

        File photo = new File(app.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setAndroidQToPath(photo.getPath());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        assertEquals(View.VISIBLE, screen.updataProgress.getVisibility());
        assertEquals(View.GONE, screen.skinTestScan.getVisibility());
        for (int i = 0; i < 20 && screen.skinTestScan.getVisibility() != View.VISIBLE; i++) {
            settle();
        }
        assertEquals("null", request("setting/file/generate_qiniu_upload_token"));
        // The stand-in's upload token is not one the storage service accepts, so the upload fails.
        assertEquals(View.VISIBLE, screen.skinTestScan.getVisibility());
        assertEquals(View.GONE, screen.updataProgress.getVisibility());

        // After an upload the picture's address goes to the analysis, whose id opens the result.
        Field url = SkinTestActivity.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        url.set(screen, "https://img.shop.example/skin/face.jpg");
        screen.setSkinImgApi();
        settle();
        assertFields("{\"image\":\"https://img.shop.example/skin/face.jpg\"}", "auth/user_skin_test/skin_test");
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(WebUrlactivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getStringExtra("url").endsWith("skin_test_id=72"));
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static LineChart findChart(View view) {
        if (view instanceof LineChart) {
            return (LineChart) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LineChart chart = findChart(((ViewGroup) view).getChildAt(i));
                if (chart != null) {
                    return chart;
                }
            }
        }
        return null;
    }
}
