/*
 * Runs the pay screen with each payment method against ShopServer, checking which order requests
 * are sent and what the user is told. A pay started from confirm order first submits the order,
 * then asks for a pay order for the id the server returns, here 1380. A pay started from the order
 * centre only asks for the pay order of the id it was given. No payment app is installed on the
 * Robolectric device, so each method ends in a not-installed, no-payment or cancelled answer. The
 * last test opens the result screen with a stored order whose pay query fails.
 */
package com.cm.shop.wxapi;

import static com.cm.shop.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ImageView;

import com.cm.shop.R;
import com.cm.shop.mine.activity.MyPayResultActivity;
import com.cm.shop.mine.activity.ToPayActivity;
import com.cm.shop.order.activitys.OrderBuyNowActivity;
import com.cm.shop.utils.UserInforSPUtils;
import com.unionpay.UPPayAssistEx;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import server.ShopServer;

/** Pay: WeChat (no WeChat app here), Alipay, UnionPay (answers unpaid) and the pay-result screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class, qualifiers = "w360dp-h2000dp")
public class PayJobsTest {

    /**
     * Paying needs a session, so every test starts logged in.
     */
    @Before
    public void loggedIn() {
        login();
    }

    /** As the confirm-order screen starts it for a bought-now goods. */
    private static Intent submitOrder() {
        // coupon_id and is_gift are int extras, yet the submitted body sends every field as a
        // string, e.g. coupon_id 8801 as '8801' and is_gift 0 as '0'.
        return new Intent().putExtra("type", ToPayActivity.TYPE_SUBMITORDER).putExtra("address_id", "601")
                .putExtra("coupon_id", 8801).putExtra("goods_id", "1001").putExtra("item_id", "5001")
                .putExtra("goods_num", "1").putExtra("act", "buy_now").putExtra("is_gift", 0)
                .putExtra("found_id", "0");
    }

    @Test
    public void wechatWithoutTheWechatAppOrdersNothing() throws Exception {
        // The missing WeChat app is caught before anything is sent, so submitOrder has no request.
        ToPayActivity pay = start(ToPayActivity.class, submitOrder());
        click(pay.findViewById(R.id.foot_member_weixin_pay_ll));
        click(pay.findViewById(R.id.to_pay));
        assertEquals("未安装微信客户端!", toast());
        assertTrue(sent("order/order/submitOrder").isEmpty());
    }

    @Test
    public void alipaySubmitsTheOrderAndCreatesItsPayOrder() throws Exception {
        ToPayActivity pay = start(ToPayActivity.class, submitOrder());
        // No method row is clicked, so this pays with the screen's preselected method, which sends
        // the Alipay pay order below.
        click(pay.findViewById(R.id.to_pay));
        assertSent("order/order/submitOrder", "{address_id:'601',coupon_id:'8801',goods_id:'1001',item_id:'5001',"
                + "goods_num:'1',act:'buy_now',is_gift:'0',found_id:'0'}");
        assertSent("order/order/createPayOrderAlipay", "{order_id:'1380'}");
        // The order number from the server's answer is stored, where the result screen's query
        // later reads it.
        assertEquals("202103151030001380", UserInforSPUtils.getOrderSn());
        // The Alipay answer arrives through posted work, so the loop settles until the screen
        // finishes; the 40-round bound makes a screen that never finishes fail the assertion
        // instead of hanging.
        for (int i = 0; i < 40 && !pay.isFinishing(); i++) {
            settle();
        }
        // Alipay answers without a payment here (no Alipay app): the pay screen closes, no result screen opens.
        assertTrue(pay.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void payingAnOrderFromTheOrderCentreOnlyCreatesItsPayOrder() throws Exception {
        // From the order centre, the given order id 1379 goes straight to the pay order request
        // and no order is submitted.
        ToPayActivity pay = start(ToPayActivity.class, new Intent().putExtra("type", ToPayActivity.TYPE_ORDER_CENTER)
                .putExtra("order_id", "1379"));
        click(pay.findViewById(R.id.to_pay));
        assertSent("order/order/createPayOrderAlipay", "{order_id:'1379'}");
        assertTrue(sent("order/order/submitOrder").isEmpty());

        // Without an order_id nothing more is sent: the count stays at the one request made above.
        ToPayActivity noOrder = start(ToPayActivity.class, new Intent().putExtra("type", ToPayActivity.TYPE_ORDER_CENTER));
        click(noOrder.findViewById(R.id.to_pay));
        assertEquals(1, sent("order/order/createPayOrderAlipay").size());
    }

    @Test
    public void unionPaySubmitsTheOrderCreatesItsPayOrderAndAnswersUnpaid() throws Exception {
        // The confirm screen is opened first so the test can check at the end that the cancelled
        // payment closes it.
        OrderBuyNowActivity confirm = start(OrderBuyNowActivity.class, new Intent().putExtra("type", 1)
                .putExtra("goods_id", "1001").putExtra("goods_num", "1").putExtra("item_id", "5001"));
        ToPayActivity pay = start(ToPayActivity.class, submitOrder());
        // No phone-maker pay on this device: only the UnionPay row is added.
        click(pay.findViewById(R.id.foot_member_up_pay_ll));
        click(pay.findViewById(R.id.to_pay));
        assertSent("order/order/submitOrder", "{address_id:'601',coupon_id:'8801',goods_id:'1001',item_id:'5001',"
                + "goods_num:'1',act:'buy_now',is_gift:'0',found_id:'0'}");
        // UnionPay's pay order goes to a cart endpoint, unlike Alipay's order endpoint, but it is
        // still for the submitted order 1380.
        assertSent("api/cart/createPayOrderUnionpay", "{order_id:'1380'}");
        // With no UnionPay wallet installed, the user is told so and nothing is paid.
        assertEquals("您还未安装云闪付app", toast());

        // Installing a package under the wallet's package name lets the payment start; the answer
        // is a cancel, which shows a toast and finishes the confirm screen.
        PackageInfo wallet = new PackageInfo();
        wallet.packageName = UPPayAssistEx.WALLET_PACKAGE;
        shadowOf(pay.getPackageManager()).installPackage(wallet);
        click(pay.findViewById(R.id.to_pay));
        assertEquals("您已取消付款!", toast());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void payResultShowsNotPaidWhenThePayQueryFails() throws Exception {
        // The result screen's intent is empty, so the order id and number it queries come from
        // stored user info.
        UserInforSPUtils.putOrderId("1380");
        UserInforSPUtils.putOrderSn("202103151030001380");
        MyPayResultActivity result = start(MyPayResultActivity.class, new Intent());
        assertSent("order/orderPay/orderPayQuery", "{order_id:'1380',order_sn:'202103151030001380'}");
        // The error icon is checked by the resource it was created from.
        assertEquals(R.mipmap.ic_pay_error,
                shadowOf(((ImageView) result.findViewById(R.id.pay_result_icon)).getDrawable()).getCreatedFromResId());
        // The screen's texts are the failure message, so a failing run shows what the screen did
        // say.
        assertTrue(texts(result).toString(), !texts(result).contains("支付成功"));
    }
}
