/*
 * Walks the confirm-order screens for a buy-now and for a cart checkout, then the order detail
 * screen. The buy-now test follows coupon choice, agreement tick and user note all the way into
 * the ToPayActivity intent and the order it submits. Address changes go through
 * ShippingAddressActivity, whose result is passed back with receiveResult. Failure and back-press
 * cases check that nothing reaches payment without an address, and that leaving a loaded screen
 * asks first.
 */
package com.cm.shop.order;

import static com.cm.shop.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cm.shop.R;
import com.cm.shop.mine.activity.ShippingAddressActivity;
import com.cm.shop.mine.activity.ToPayActivity;
import com.cm.shop.order.activitys.OrderBuyNowActivity;
import com.cm.shop.order.activitys.OrderPayActivity;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

/** Confirm order: buy now and cart checkout, with address, coupon, agreement and the hand-over to pay. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class, qualifiers = "w360dp-h6000dp")
public class OrderJobsTest {

    /**
     * Logs in before each test, so address, coupon and order lookups run for a known user.
     */
    @Before
    public void loggedIn() {
        login();
    }

    /** As the goods screen starts it: OrderUtils.startOrder(this, 1, goods_id, goods_num, item_id). */
    private static Intent buyNow() {
        // Ids and count are Strings while type is an int, and the buyNow body must carry the three
        // strings unchanged.
        return new Intent().putExtra("type", 1).putExtra("goods_id", "1001").putExtra("goods_num", "1")
                .putExtra("item_id", "5001");
    }

    @Test
    public void buyNowShowsTheOrderAndHandsAddressAndCouponToPay() throws Exception {
        OrderBuyNowActivity order = start(OrderBuyNowActivity.class, buyNow());
        assertSent("cart/cart/buyNow", "{goods_id:'1001',goods_num:'1',item_id:'5001'}");
        List<String> shown = texts(order);
        // Each expected text is checked separately, so a failure names the missing text along with
        // everything shown.
        for (String text : new String[]{"确认订单", "玫瑰保湿面霜 50ml", "张小鹿  13800138000",
                "上海市上海市浦东新区 世纪大道100号 8楼", "共1件商品", "¥299.00", "选择优惠券", "保税仓包邮"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }

        // The coupon dialog reuses goods_spec_rv and goods_spec_ok. Picking the first coupon sends
        // chooseCoupon with act 'buy_now' and user_coupon_id 8801, and 299.00 less 30.00 gives the
        // 269.00 shown.
        click(order.findViewById(R.id.goods_coupons_root));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView coupons = dialog.findViewById(R.id.goods_spec_rv);
        click(coupons.findViewHolderForAdapterPosition(0).itemView);
        click(dialog.findViewById(R.id.goods_spec_ok));
        assertSent("cart/cart/chooseCoupon", "{act:'buy_now',user_coupon_id:'8801',goods_id:'1001',goods_num:'1',item_id:'5001'}");
        assertTrue(texts(order).toString(), texts(order).contains("-¥30.00"));
        assertTrue(texts(order).toString(), texts(order).contains("¥269.00"));

        // Without the agreement ticked, submitting is refused with a toast, and no screen starts.
        click(order.findViewById(R.id.order_detail_to_pay));
        assertEquals("请勾选相关协议哦~", toast());
        assertNull(nextStarted());

        click(order.findViewById(R.id.agreements_user_select_root));
        type(order, R.id.user_note, "请周末送达");
        click(order.findViewById(R.id.order_detail_to_pay));
        // After the tick, the hand-over carries address_id as a String ('601') but coupon_id as an
        // int (8801), plus the buy-now goods, act 'buy_now' and is_gift 0.
        Intent pay = nextStarted();
        assertEquals(ToPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(ToPayActivity.TYPE_SUBMITORDER, pay.getIntExtra("type", -1));
        assertEquals("601", pay.getStringExtra("address_id"));
        assertEquals(8801, pay.getIntExtra("coupon_id", -1));
        assertEquals("1001", pay.getStringExtra("goods_id"));
        assertEquals("5001", pay.getStringExtra("item_id"));
        assertEquals("1", pay.getStringExtra("goods_num"));
        assertEquals("buy_now", pay.getStringExtra("act"));
        assertEquals(0, pay.getIntExtra("is_gift", -1));
        // The very intent handed over is started and paid, which proves the typed note reaches
        // submitOrder as user_note.
        click(start(ToPayActivity.class, pay).findViewById(R.id.to_pay));
        assertEquals("请周末送达", field("order/order/submitOrder", "user_note"));
    }

    @Test
    public void cartCheckoutConfirmsTheCartAndTakesAnotherAddress() throws Exception {
        // Type 2 with comma-separated cart_ids confirms the cart, which shows 4 items totalling
        // 736.00.
        OrderPayActivity order = start(OrderPayActivity.class,
                new Intent().putExtra("type", 2).putExtra("cart_ids", "9001,9002,9003"));
        assertSent("cart/cart/orderConfirm", "{cart_ids:'9001,9002,9003'}");
        assertTrue(texts(order).toString(), texts(order).containsAll(List.of("丝绒哑光口红", "共4件商品", "¥736.00")));

        // The address picker opens in select mode with the current address 601 as an int.
        click(order.findViewById(R.id.shipping_address_root));
        Intent pick = nextStarted();
        assertTrue(pick.getBooleanExtra("is_select", false));
        assertEquals(601, pick.getIntExtra("address_id", 0));
        ShippingAddressActivity addresses = start(ShippingAddressActivity.class, pick);
        RecyclerView list = ((BaseRecyclerView) addresses.findViewById(R.id.shipping_address_rv)).getRecyclerView();
        // Choosing the second address needs a dialog confirmation. The picker's result code and
        // intent are then fed back to the order by hand.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        clickInDialog("确定");
        shadowOf(order).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        settle();
        assertTrue(texts(order).toString(), texts(order).contains("浙江省杭州市西湖区 文三路478号 华星时代广场"));

        click(order.findViewById(R.id.agreements_user_select_root));
        click(order.findViewById(R.id.order_detail_to_pay));
        Intent pay = nextStarted();
        // The new address goes to pay as '602', and a cart checkout sends act as an empty string.
        assertEquals("602", pay.getStringExtra("address_id"));
        assertEquals("", pay.getStringExtra("act"));
    }

    @Test
    public void withoutAnAddressTheOrderIsNotHandedToPay() throws Exception {
        // The address lookup fails, and the agreement is still ticked, so the address toast is the
        // only thing that can block the hand-over.
        ShopServer.running.fail("auth/user_address/order_address", 404, "没有收货地址");
        OrderBuyNowActivity order = start(OrderBuyNowActivity.class, buyNow());
        click(order.findViewById(R.id.agreements_user_select_root));
        click(order.findViewById(R.id.order_detail_to_pay));
        assertEquals("请填写收货地址哦~", toast());
        assertNull(nextStarted());
    }

    @Test
    public void leavingALoadedConfirmScreenAsksFirst() throws Exception {
        // Back on a loaded screen opens a dialog: the first answer keeps the screen open, and the
        // second lets it finish.
        OrderBuyNowActivity order = start(OrderBuyNowActivity.class, buyNow());
        order.onBackPressed();
        settle();
        clickInDialog("我再想想");
        assertTrue(!order.isFinishing());
        order.onBackPressed();
        settle();
        clickInDialog("去意已决");
        assertTrue(order.isFinishing());
    }

    @Test
    public void orderDetailShowsTheOrderAndLeadsToRefundAndReceipt() throws Exception {
        // The detail screen takes type as an int but position as a String.
        com.cm.shop.order.activitys.OrderDetailActivity detail = start(com.cm.shop.order.activitys.OrderDetailActivity.class,
                new Intent().putExtra("type", 0).putExtra("order_id", "1377").putExtra("position", "0"));
        assertSent("order/order/orderInfo", "{order_id:'1377'}");
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("订单详情", "待收货", "玫瑰保湿面霜 50ml",
                "丝绒哑光口红", "¥617.00", "订单编号：202103101208001377", "查看物流", "确认收货")));
        // The refund entry opens ApplyRefundActivity with rec_id 3101 as an int.
        click(find(detail.getWindow().getDecorView(), "申请退款"));
        Intent refund = nextStarted();
        assertEquals(com.cm.shop.mine.activity.ApplyRefundActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(3101, refund.getIntExtra("rec_id", -1));

        // Confirming receipt from the detail sends confirmOrder and reloads the detail, giving 2
        // orderInfo requests.
        click(find(detail.getWindow().getDecorView(), "确认收货"));
        assertSent("order/order/confirmOrder", "{order_id:'1377'}");
        assertEquals(2, sent("order/order/orderInfo").size());
    }
}
