package com.cm.shop.index.activity;

import static com.cm.shop.mine.UiSteps.assertFields;
import static com.cm.shop.mine.UiSteps.click;
import static com.cm.shop.mine.UiSteps.clickRow;
import static com.cm.shop.mine.UiSteps.find;
import static com.cm.shop.mine.UiSteps.login;
import static com.cm.shop.mine.UiSteps.open;
import static com.cm.shop.mine.UiSteps.request;
import static com.cm.shop.mine.UiSteps.settle;
import static com.cm.shop.mine.UiSteps.tapDay;
import static com.cm.shop.mine.UiSteps.texts;
import static com.cm.shop.mine.UiSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.cm.shop.R;
import com.cm.shop.index.bean.MapNavigationBean;
import com.cm.shop.mine.activity.MyHistorySubscribeActivity;
import com.cm.shop.mine.activity.MyPayResultActivity;
import com.cm.shop.mine.activity.MySubscribeActivity;
import com.cm.shop.mine.activity.MySubscribeDetailActivity;
import com.cm.shop.utils.UserInforSPUtils;
import com.haibin.calendarview.Calendar;

import java.util.ArrayList;
import java.util.Arrays;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

/**
 * Stores, store detail, map navigation, booking and my bookings against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class, qualifiers = "w360dp-h1400dp")
public class StoreJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void storesListAsksForLocationAndOpensADetail() throws Exception {
        StoreQueryActivity stores = open(StoreQueryActivity.class, null).get();
        assertFields("{\"page\":\"1\"}", "api/shop/shopList");
        assertTrue(texts(stores).containsAll(Arrays.asList("门店", "上海陆家嘴旗舰店", "021-50000041", "杭州湖滨快闪店")));
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());

        clickRow(stores.rv, "杭州湖滨快闪店");
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("42", detail.getStringExtra("shop_id"));
        assertEquals("杭州湖滨快闪店", detail.getStringExtra("title"));

        // With the location granted the map is built with the stores' markers.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        StoreQueryActivity located = open(StoreQueryActivity.class, null).get();
        java.lang.reflect.Field map = StoreQueryActivity.class.getDeclaredField("aMap");
        map.setAccessible(true);
        assertNotNull(map.get(located));
    }

    @Test
    public void storeDetailShowsTheShopAndNavigatesOrBooks() throws Exception {
        Intent intent = new Intent(app, StoreDetailActivity.class).putExtra("shop_id", "41").putExtra("title", "上海陆家嘴旗舰店");
        StoreDetailActivity detail = open(StoreDetailActivity.class, intent).get();
        assertFields("{\"shop_id\":\"41\"}", "api/shop/shopDetail");
        assertTrue(texts(detail).containsAll(Arrays.asList("上海陆家嘴旗舰店", "SHANGHAI LUJIAZUI", "021-50000041",
                "上海市浦东新区世纪大道8号国金中心B1")));

        // No map app: the address opens in a browser.
        click(detail.navigation);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http", web.getData().getScheme());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new android.content.pm.ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        shadowOf(app.getPackageManager()).installPackage(amap);
        click(detail.navigation);
        Intent sheet = shadowOf(app).getNextStartedActivity();
        assertEquals(MapNavigationActivity.class.getName(), sheet.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<MapNavigationBean> apps = (ArrayList<MapNavigationBean>) sheet.getSerializableExtra("data");
        assertEquals(1, apps.size());
        assertEquals(31.236, apps.get(0).getLatitude(), 1e-9);

        MapNavigationActivity navigation = open(MapNavigationActivity.class, sheet).get();
        assertTrue(texts(navigation).contains("请选择您的导航方式"));
        clickRow(navigation.shareRv, "高德地图");
        String route = shadowOf(app).getNextStartedActivity().getData().toString();
        assertTrue(route, route.startsWith("androidamap://route?") && route.contains("dlat=31.236&dlon=121.502"));

        // Booking needs a logged-in user.
        UserInforSPUtils.putUserLogin(false);
        click(detail.subscribe);
        assertEquals("com.cm.shop.oneLogin.LoginTransitActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        login();
        click(detail.subscribe);
        Intent book = shadowOf(app).getNextStartedActivity();
        assertEquals(StoreSubscribeActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("41", book.getStringExtra("shop_id"));
    }

    @Test
    public void bookingPicksServiceCityStoreAndTimeThenSubmits() throws Exception {
        login();
        StoreSubscribeActivity form = open(StoreSubscribeActivity.class,
                new Intent(app, StoreSubscribeActivity.class).putExtra("shop_id", "41")).get();
        click(form.mSubmitSubscribe);
        assertEquals("请选择服务类型", toast());
        click(form.mCity);
        assertEquals("请选择服务类型", toast());

        click(form.mServiceType);
        assertFields("{\"shop_id\":\"41\"}", "api/shop/shopServiceList");
        pick(1);
        assertEquals("面部护理", form.mServiceType.getText().toString());
        click(form.mAddress);
        assertEquals("请选择城市", toast());
        click(form.mCity);
        assertFields("{\"service_id\":\"2\"}", "api/shop/getCityByService");
        pick(0);
        click(form.mAddress);
        assertFields("{\"city_name\":\"上海市\",\"service_id\":\"2\"}", "api/shop/getShopByCityAndService");
        pick(0);
        assertEquals("上海市浦东新区世纪大道8号国金中心B1", form.mAddress.getText().toString());

        click(form.mDate);
        Intent timeIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(SubscribeTimeActivity.class.getName(), timeIntent.getComponent().getClassName());
        assertEquals("2", timeIntent.getStringExtra("service_id"));
        Intent chosen = chooseTime(timeIntent);
        shadowOf(form).receiveResult(timeIntent, SubscribeTimeActivity.RESULT_CODE, chosen);
        Calendar day = (Calendar) chosen.getSerializableExtra("data");
        String date = day.getYear() + "-" + day.getMonth() + "-" + day.getDay();
        assertEquals(date, form.mDate.getText().toString());
        assertEquals("14:00-15:00", form.mTime.getText().toString());

        click(form.mSubmitSubscribe);
        assertEquals("请填写姓名", toast());
        form.mUserName.setText("张小鹿");
        form.mPhone.setText("1380013");
        click(form.mSubmitSubscribe);
        assertEquals("请填写正确的电话号码", toast());
        form.mPhone.setText("13800138000");
        click(form.mSubmitSubscribe);
        assertFields("{\"shop_id\":\"41\",\"service_id\":\"2\",\"real_name\":\"张小鹿\",\"mobile\":\"13800138000\","
                + "\"date_time\":\"" + date + "\",\"service_time_id\":\"12\"}", "api/shop/arrangeService");
        Intent done = shadowOf(app).getNextStartedActivity();
        assertEquals(MyPayResultActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(done.getBooleanExtra("pay_result", false));
        assertEquals(7, done.getIntExtra("order_id", -1));
        assertEquals("8", UserInforSPUtils.getArrangeId());
    }

    @Test
    public void myBookingsOpenADetailThatMovesAndCancelsIt() throws Exception {
        login();
        MySubscribeActivity list = open(MySubscribeActivity.class, null).get();
        assertFields("{\"arrange_type\":\"1\",\"page\":\"1\"}", "api/shop/arrangeList");
        assertTrue(texts(list).containsAll(Arrays.asList("我的预约", "03-20", "肤质检测", "02-27", "面部护理")));
        clickRow(list.findViewById(R.id.subscribe_rv), "03-20");
        Intent detailIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(MySubscribeDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals("8", detailIntent.getStringExtra("id"));

        MySubscribeDetailActivity detail = open(MySubscribeDetailActivity.class, detailIntent).get();
        assertFields("{\"arrange_id\":\"8\"}", "api/shop/arrangeDetail");
        assertTrue(texts(detail).containsAll(Arrays.asList("预约项目：肤质检测", "预约时间：2021-03-20 14:00-15:00", "扫码使用")));
        for (int i = 0; i < 10 && ((android.widget.ImageView) detail.findViewById(R.id.qr_code)).getDrawable() == null; i++) {
            settle();
        }
        Bitmap code = ((BitmapDrawable) ((android.widget.ImageView) detail.findViewById(R.id.qr_code)).getDrawable()).getBitmap();
        assertEquals("YY2021032000008", QRCodeDecoder.syncDecodeQRCode(code));

        click(detail.findViewById(R.id.change_time));
        Intent timeIntent = shadowOf(app).getNextStartedActivity();
        Calendar booked = (Calendar) timeIntent.getSerializableExtra("data");
        assertEquals("2021-3-20 14:00", booked.getYear() + "-" + booked.getMonth() + "-" + booked.getDay() + " " + booked.getScheme());
        assertEquals("41", timeIntent.getStringExtra("shop_id"));
        Intent chosen = chooseTime(new Intent(app, SubscribeTimeActivity.class).putExtra("shop_id", "41").putExtra("service_id", "1"));
        shadowOf(detail).receiveResult(timeIntent, SubscribeTimeActivity.RESULT_CODE, chosen);
        settle();
        Calendar day = (Calendar) chosen.getSerializableExtra("data");
        String date = day.getYear() + "-" + day.getMonth() + "-" + day.getDay();
        assertFields("{\"arrange_id\":\"8\",\"date_time\":\"" + date + "\",\"service_time_id\":\"12\"}", "api/shop/changeArrangeTime");
        assertTrue(texts(detail).stream().anyMatch(t -> t.startsWith("预约时间：" + date + " 14:00")));

        click(detail.findViewById(R.id.cancel_subscribe));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertFields("{\"arrange_id\":\"8\"}", "api/shop/cancelArrange");
        assertEquals("取消成功!", toast());
        assertTrue(texts(detail).contains("已失效"));
        assertEquals(MySubscribeDetailActivity.RESULT_CODE, shadowOf(detail).getResultCode());

        shadowOf(list).receiveResult(detailIntent, MySubscribeDetailActivity.RESULT_CODE, shadowOf(detail).getResultIntent());
        settle();
        assertTrue(!texts(list).contains("03-20") && texts(list).contains("02-27"));

        MyHistorySubscribeActivity history = open(MyHistorySubscribeActivity.class, null).get();
        assertFields("{\"arrange_type\":\"-1\",\"page\":\"1\"}", "api/shop/arrangeList");
        assertTrue(texts(history).containsAll(Arrays.asList("历史预约", "肤质检测")));
    }

    /** On the time screen: picks the 2nd of next month (in range), its 14:00 slot, and confirms. */
    private Intent chooseTime(Intent timeIntent) throws Exception {
        SubscribeTimeActivity time = open(SubscribeTimeActivity.class, timeIntent).get();
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.add(java.util.Calendar.MONTH, 1);
        time.mCalendarView.scrollToCalendar(next.get(java.util.Calendar.YEAR), next.get(java.util.Calendar.MONTH) + 1, 1, false, false);
        settle();
        tapDay(time.mCalendarView, next.get(java.util.Calendar.YEAR), next.get(java.util.Calendar.MONTH) + 1, 2);
        assertTrue(request("api/shop/selectService").contains("\"date_time\":\"" + next.get(java.util.Calendar.YEAR) + "-"
                + (next.get(java.util.Calendar.MONTH) + 1) + "-2\""));
        clickRow(time.timeRv, "14:00-15:00");
        click(time.findViewById(R.id.right_text));
        assertTrue(time.isFinishing());
        assertEquals(SubscribeTimeActivity.RESULT_CODE, shadowOf(time).getResultCode());
        return shadowOf(time).getResultIntent();
    }

    /** Picks the item at index in the open picker and confirms. */
    private static void pick(int index) throws Exception {
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker column = firstPicker(picker.getWindow().getDecorView());
        column.setValue(index);
        click(find(picker.getWindow().getDecorView(), "确定"));
    }

    private static NumberPicker firstPicker(View view) {
        if (view instanceof NumberPicker && view.getVisibility() == View.VISIBLE) {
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
}
