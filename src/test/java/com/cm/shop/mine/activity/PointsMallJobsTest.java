/*
 * Covers the points mall: the mall screen, a points goods detail with its exchange rules, the
 * points detail and exchange record lists, and the points order submit and detail screens. Screens
 * are opened with start(), using either key/value extras or a built intent. Tests then check the
 * raw request text from sentText() and the intents and toasts that follow. Every test starts
 * logged in, and the guest case clears the stored login flag itself. pointsOrder() builds one
 * intent for both order tests, so they differ only in which endpoints ShopServer is told to fail.
 */
package com.cm.shop.mine.activity;

import static com.cm.shop.Screens.assertShows;
import static com.cm.shop.Screens.click;
import static com.cm.shop.Screens.clickRow;
import static com.cm.shop.Screens.clickText;
import static com.cm.shop.Screens.login;
import static com.cm.shop.Screens.nextStarted;
import static com.cm.shop.Screens.sentText;
import static com.cm.shop.Screens.start;
import static com.cm.shop.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cm.shop.R;
import com.cm.shop.goods.activity.IntegralGoodsActivity;
import com.cm.shop.order.OrderUtils;
import com.cm.shop.order.activitys.OrderIntegralDetailActivity;
import com.cm.shop.order.activitys.OrderIntegralPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import server.ShopServer;

/** Points mall: goods list, goods detail and exchange, points detail, exchange records, points orders. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class, qualifiers = "w400dp-h2000dp")
public class PointsMallJobsTest {

    /**
     * Logs in before each test, so exchanges and orders run as a known user unless a test clears
     * the flag.
     */
    @Before
    public void loggedIn() {
        login();
    }

    @Test
    public void mallListsPointsGoodsAndOpensOneWithTheUsersPoints() throws Exception {
        // TotalPoints is shown as the available points. It is then forwarded unchanged as the
        // integral extra of the goods screen.
        MyIntegralActivity mall = start(MyIntegralActivity.class, "TotalPoints", "1280");
        assertShows(mall, "积分商城", "可用积分  1280", "旅行装洁面乳 30g", "300积分 兑换");
        // sentText gives the raw body, so the check looks for the quoted JSON pair. With no type
        // extra the list is requested with goods_type '0'.
        assertTrue(sentText("integral/integralGoods/integralGoodsList").contains("\"goods_type\":\"0\""));

        clickRow(mall, "旅行装洁面乳 30g");
        Intent goods = nextStarted();
        assertEquals(IntegralGoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("2001", goods.getStringExtra("goods_id"));
        assertEquals("1280", goods.getStringExtra("integral"));
    }

    @Test
    public void mallWithoutPointsExtraAsksUserInfoAndOpensTheChosenTab() throws Exception {
        // No TotalPoints is passed, so the 1280 shown must come from the screen's own user info
        // request. type '2' selects tab index 2 and is sent as goods_type '2'.
        MyIntegralActivity mall = start(MyIntegralActivity.class, "type", "2");
        assertShows(mall, "可用积分  1280");
        assertEquals(2, ((com.google.android.material.tabs.TabLayout) mall.findViewById(R.id.tl)).getSelectedTabPosition());
        assertTrue(sentText("integral/integralGoods/integralGoodsList").contains("\"goods_type\":\"2\""));

        // The check-details and record entries open the points detail and the exchange record
        // screens in turn.
        click(mall.findViewById(R.id.my_integral_check_details));
        assertEquals(IntegralDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(mall.findViewById(R.id.record_tv));
        assertEquals(IntegralForRecordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void goodsDetailExchangeOpensThePointsOrder() throws Exception {
        IntegralGoodsActivity goods = start(IntegralGoodsActivity.class, "goods_id", "2001", "integral", "1280");
        assertTrue(sentText("integral/integralGoods/integralGoodsInfo").contains("\"goods_id\":\"2001\""));
        assertShows(goods, "旅行装洁面乳 30g", "300积分", "我的积分：1280", "立即兑换");

        // 1280 points against a price of 300 allows the exchange, which opens the points order
        // with type 3 and the goods id.
        clickText(goods, "立即兑换");
        Intent order = nextStarted();
        assertEquals(OrderIntegralPayActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(3, order.getIntExtra("type", 0));
        assertEquals("2001", order.getStringExtra("goods_id"));
    }

    @Test
    public void exchangeRefusesTooFewPointsAndSendsGuestsToLogin() throws Exception {
        // 120 points against the same 300 price is refused with a toast, and no screen starts.
        IntegralGoodsActivity poor = start(IntegralGoodsActivity.class, "goods_id", "2001", "integral", "120");
        clickText(poor, "立即兑换");
        assertNull(nextStarted());
        assertEquals("积分不足", toast());

        // Clearing the stored login flag makes the next screen a guest one. Its exchange goes to
        // the login transit screen, named by class string, instead of checking points.
        com.cm.shop.utils.UserInforSPUtils.putUserLogin(false);
        IntegralGoodsActivity guest = start(IntegralGoodsActivity.class, "goods_id", "2001");
        clickText(guest, "立即兑换");
        assertEquals("com.cm.shop.oneLogin.LoginTransitActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void pointsDetailAndExchangeRecordsListWhatTheServerSent() throws Exception {
        // Both list screens load on start, and each must show rows from its server response.
        assertShows(start(IntegralDetailActivity.class), "积分明细", "购物赠送积分", "+617", "每日签到");
        assertShows(start(IntegralForRecordActivity.class), "兑换记录", "旅行装洁面乳 30g", "10元无门槛优惠券");
    }

    @Test
    public void pointsOrderIsSubmittedToTheDefaultAddressAndReportsTheResult() throws Exception {
        OrderIntegralPayActivity order = start(pointsOrder());
        // Opening the order asks preSubmit for goods 2001 before anything is shown.
        assertTrue(sentText("integral/integralGoods/preSubmit").contains("\"goods_id\":\"2001\""));
        assertShows(order, "确认订单", "旅行装洁面乳 30g", "300积分");

        // Submitting uses the default address from the address lookup, so the body carries an
        // address_id key. The result screen opens with pay_type 2 and issuccess true.
        click(order.findViewById(R.id.order_detail_to_pay));
        String fields = sentText("integral/integralGoods/submitOrder");
        assertTrue(fields, fields.contains("\"goods_id\":\"2001\"") && fields.contains("\"address_id\":\""));
        Intent result = nextStarted();
        assertEquals(MyPayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("pay_type", 0));
        assertTrue(result.getBooleanExtra("issuccess", false));
    }

    @Test
    public void pointsOrderNeedsAnAddressAndReportsAFailedExchange() throws Exception {
        // A failed submitOrder still opens the result screen, but with issuccess false. The true
        // default makes a missing extra fail.
        ShopServer.running.fail("integral/integralGoods/submitOrder", 404, "服务器没有 integral/integralGoods/submitOrder 的数据");
        OrderIntegralPayActivity order = start(pointsOrder());
        click(order.findViewById(R.id.order_detail_to_pay));
        Intent result = nextStarted();
        assertEquals(MyPayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(false, result.getBooleanExtra("issuccess", true));

        // The address lookup is also failed, and the log is cleared so the earlier submit is not
        // counted. With no address the submit is refused by a toast, sentText returns null for
        // submitOrder, and nothing starts.
        ShopServer.running.fail("auth/user_address/order_address", 404, "服务器没有 auth/user_address/order_address 的数据");
        ShopServer.running.log.clear();
        OrderIntegralPayActivity noAddress = start(pointsOrder());
        click(noAddress.findViewById(R.id.order_detail_to_pay));
        assertEquals("请填写收货地址哦~", toast());
        assertNull(sentText("integral/integralGoods/submitOrder"));
        assertNull(nextStarted());
    }

    /**
     * The component comes from OrderUtils.getOrderClass(3), and callers assign the started screen
     * to OrderIntegralPayActivity, so that mapping is expected to give that class.
     */
    private static Intent pointsOrder() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderUtils.getOrderClass(3));
        intent.putExtra("type", 3);
        intent.putExtra("goods_id", "2001");
        intent.putExtra("integral", "1280");
        return intent;
    }

    @Test
    public void pointsOrderDetailShowsTheOrder() throws Exception {
        // Type 4 with a String id must be sent to integralOrderDetail as order_id '21'.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderIntegralDetailActivity.class);
        intent.putExtra("type", 4);
        intent.putExtra("id", "21");
        OrderIntegralDetailActivity detail = start(intent);
        assertTrue(sentText("api/integral/integralOrderDetail").contains("\"order_id\":\"21\""));
        assertShows(detail, "订单详情", "旅行装洁面乳 30g", "中通快递", "订单编号：JF202103051011000021");
    }
}
