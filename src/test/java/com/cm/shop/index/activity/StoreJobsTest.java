package com.cm.shop.index.activity;

import static com.cm.shop.Screens.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.*;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import com.cm.shop.R;
import com.cm.shop.mine.activity.*;
import com.cm.shop.utils.UserInforSPUtils;
import com.haibin.calendarview.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowDialog;
import server.ShopServer;

/** Stores, store detail, map navigation, booking and my bookings against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class, qualifiers = "w360dp-h1400dp")
public class StoreJobsTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void storesListAsksForLocationAndOpensADetail() throws Exception {
    StoreQueryActivity stores = open(StoreQueryActivity.class, null).get();
    assertSent("api/shop/shopList", "{\"page\":\"1\"}");
    assertTrue(texts(stores).containsAll(asList("021-50000041", "杭州湖滨快闪店")));
    nextStarted(); // the location permission request
    clickRow(stores.rv, "杭州湖滨快闪店");
    assertEquals("42", nextStarted().getStringExtra("shop_id"));

    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
    StoreQueryActivity located = open(StoreQueryActivity.class, null).get();
    assertNotNull("map built", getField(located, "aMap"));
  }

  @Test
  public void storeDetailShowsTheShopAndNavigatesOrBooks() throws Exception {
    StoreDetailActivity detail = open(StoreDetailActivity.class, new Intent(app, StoreDetailActivity.class).putExtra("shop_id", "41")).get();
    assertSent("api/shop/shopDetail", "{\"shop_id\":\"41\"}");
    assertTrue(texts(detail).containsAll(asList("上海陆家嘴旗舰店", "021-50000041")));

    click(detail.navigation);
    assertEquals("no map app: a web page", "http", nextStarted().getData().getScheme());
    shadowOf(app.getPackageManager()).addPackage("com.autonavi.minimap");
    click(detail.navigation);
    Intent sheet = nextStarted();
    assertEquals(1, ((List<?>) sheet.getSerializableExtra("data")).size());
    clickRow(open(MapNavigationActivity.class, sheet).get(), "高德地图");
    String route = nextStarted().getData().toString();
    assertTrue(route, route.startsWith("androidamap://route?") && route.contains("dlat=31.236&dlon=121.502"));

    UserInforSPUtils.putUserLogin(false);
    click(detail.subscribe);
    assertEquals("com.cm.shop.oneLogin.LoginTransitActivity", nextScreen());
    login();
    click(detail.subscribe);
    assertEquals("41", nextStarted().getStringExtra("shop_id"));
  }

  @Test
  public void navigationGoesToTheShopsOwnAddressFromWhereTheUserIs() throws Exception {
    StoreDetailActivity detail = open(StoreDetailActivity.class, new Intent(app, StoreDetailActivity.class).putExtra("shop_id", "41")).get();
    click(detail.navigation);
    assertEquals("上海市浦东新区世纪大道8号国金中心B1", nextStarted().getData().getQueryParameter("address"));

    shadowOf(app.getPackageManager()).addPackage("com.baidu.BaiduMap");
    click(detail.navigation);
    clickRow(open(MapNavigationActivity.class, nextStarted()).get(), "百度地图");
    String route = nextStarted().getData().toString();
    assertTrue(route, route.startsWith("bdapp://map/direction?origin=我的位置&destination=latlng:")
        && route.contains("|name:上海市浦东新区世纪大道8号国金中心B1&"));
  }

  @Test
  public void bookingPicksServiceCityStoreAndTimeThenSubmits() throws Exception {
    login();
    StoreSubscribeActivity form = open(StoreSubscribeActivity.class,
        new Intent(app, StoreSubscribeActivity.class).putExtra("shop_id", "41")).get();
    click(form.mSubmitSubscribe);
    assertEquals("请选择服务类型", toast());
    click(form.mServiceType);
    assertSent("api/shop/shopServiceList", "{\"shop_id\":\"41\"}");
    pick(1);
    assertEquals("面部护理", form.mServiceType.getText().toString());
    click(form.mCity);
    assertSent("api/shop/getCityByService", "{\"service_id\":\"2\"}");
    pick(0);
    click(form.mAddress);
    assertSent("api/shop/getShopByCityAndService", "{\"city_name\":\"上海市\",\"service_id\":\"2\"}");
    pick(1);
    assertEquals("上海市静安区南京西路1601号", form.mAddress.getText().toString());

    click(form.mDate);
    Intent timeIntent = nextStarted();
    assertEquals(asList("42", "2"), asList(timeIntent.getStringExtra("shop_id"), timeIntent.getStringExtra("service_id")));
    Intent chosen = chooseTime(timeIntent);
    shadowOf(form).receiveResult(timeIntent, SubscribeTimeActivity.RESULT_CODE, chosen);
    String date = date(chosen);
    assertEquals(asList(date, "14:00-15:00"), asList(form.mDate.getText().toString(), form.mTime.getText().toString()));

    form.mUserName.setText("张小鹿");
    form.mPhone.setText("1380013");
    click(form.mSubmitSubscribe);
    assertEquals("请填写正确的电话号码", toast());
    form.mPhone.setText("13800138000");
    click(form.mSubmitSubscribe);
    assertSent("api/shop/arrangeService", "{\"shop_id\":\"42\",\"service_id\":\"2\",\"real_name\":\"张小鹿\",\"mobile\":\"13800138000\","
        + "\"date_time\":\"" + date + "\",\"service_time_id\":\"12\"}");
    Intent result = nextStarted();
    assertTrue(result.getBooleanExtra("issuccess", false));
    open(MyPayResultActivity.class, result);
    assertFalse(paths().toString(), paths().contains("order/orderPay/orderPayQuery"));
    assertEquals("8", UserInforSPUtils.getArrangeId());
  }

  @Test
  public void aStorePickedAfterTheTimeAsksForTheTimeAgain() throws Exception {
    login();
    StoreSubscribeActivity form = open(StoreSubscribeActivity.class,
        new Intent(app, StoreSubscribeActivity.class).putExtra("shop_id", "41")).get();
    click(form.mServiceType);
    pick(1);
    click(form.mCity);
    pick(0);
    click(form.mAddress);
    pick(1);
    click(form.mDate);
    Intent timeIntent = nextStarted();
    shadowOf(form).receiveResult(timeIntent, SubscribeTimeActivity.RESULT_CODE, chooseTime(timeIntent));
    assertEquals("14:00-15:00", form.mTime.getText().toString());

    click(form.mAddress);
    pick(0);
    assertEquals("上海市浦东新区世纪大道8号国金中心B1", form.mAddress.getText().toString());
    assertEquals(asList("", ""), asList(form.mDate.getText().toString(), form.mTime.getText().toString()));
    form.mUserName.setText("张小鹿");
    form.mPhone.setText("13800138000");
    click(form.mSubmitSubscribe);
    assertEquals("请选择日期", toast());
    assertNull(sentText("api/shop/arrangeService"));
  }

  @Test
  public void myBookingsOpenADetailThatMovesAndCancelsIt() throws Exception {
    login();
    MySubscribeActivity list = open(MySubscribeActivity.class, null).get();
    assertSent("api/shop/arrangeList", "{\"arrange_type\":\"1\",\"page\":\"1\"}");
    assertTrue(texts(list).containsAll(asList("03-20", "面部护理")));
    clickRow(list.findViewById(R.id.subscribe_rv), "03-20");
    Intent detailIntent = nextStarted();
    assertEquals("8", detailIntent.getStringExtra("id"));

    MySubscribeDetailActivity detail = open(MySubscribeDetailActivity.class, detailIntent).get();
    assertSent("api/shop/arrangeDetail", "{\"arrange_id\":\"8\"}");
    assertTrue(texts(detail).contains("扫码使用"));
    ImageView code = detail.findViewById(R.id.qr_code);
    for (int i = 0; i < 10 && code.getDrawable() == null; i++) {
      settle();
    }
    assertEquals("YY2021032000008", QRCodeDecoder.syncDecodeQRCode(((BitmapDrawable) code.getDrawable()).getBitmap()));

    click(detail.findViewById(R.id.change_time));
    Intent timeIntent = nextStarted();
    assertEquals("2021-3-20", date(timeIntent));
    Intent chosen = chooseTime(new Intent(app, SubscribeTimeActivity.class).putExtra("shop_id", "41").putExtra("service_id", "1"));
    shadowOf(detail).receiveResult(timeIntent, SubscribeTimeActivity.RESULT_CODE, chosen);
    settle();
    String date = date(chosen);
    assertSent("api/shop/changeArrangeTime", "{\"arrange_id\":\"8\",\"date_time\":\"" + date + "\",\"service_time_id\":\"12\"}");
    assertTrue(texts(detail).stream().anyMatch(t -> t.startsWith("预约时间：" + date + " 14:00")));

    click(detail.findViewById(R.id.cancel_subscribe));
    clickInDialog("确定");
    assertSent("api/shop/cancelArrange", "{\"arrange_id\":\"8\"}");
    assertEquals("取消成功!", toast());
    assertTrue(texts(detail).contains("已失效"));
    shadowOf(list).receiveResult(detailIntent, MySubscribeDetailActivity.RESULT_CODE, shadowOf(detail).getResultIntent());
    settle();
    assertTrue(!texts(list).contains("03-20") && texts(list).contains("02-27"));

    MyHistorySubscribeActivity history = open(MyHistorySubscribeActivity.class, null).get();
    assertSent("api/shop/arrangeList", "{\"arrange_type\":\"-1\",\"page\":\"1\"}");
    assertTrue(texts(history).contains("肤质检测"));
  }

  private static String date(Intent withDay) {
    Calendar day = (Calendar) withDay.getSerializableExtra("data");
    return day.getYear() + "-" + day.getMonth() + "-" + day.getDay();
  }

  private Intent chooseTime(Intent timeIntent) throws Exception {
    SubscribeTimeActivity time = open(SubscribeTimeActivity.class, timeIntent).get();
    java.time.LocalDate next = java.time.LocalDate.now().plusMonths(1);
    int year = next.getYear();
    int month = next.getMonthValue();
    time.mCalendarView.scrollToCalendar(year, month, 1, false, false);
    settle();
    tapDay(time.mCalendarView, year, month, 2);
    assertTrue(lastSent("api/shop/selectService").contains("\"date_time\":\"" + year + "-" + month + "-2\""));
    clickRow(time.timeRv, "14:00-15:00");
    click(time.findViewById(R.id.right_text));
    return shadowOf(time).getResultIntent();
  }

  private static void pick(int index) throws Exception {
    first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).setValue(index);
    clickInDialog("确定");
  }
}
