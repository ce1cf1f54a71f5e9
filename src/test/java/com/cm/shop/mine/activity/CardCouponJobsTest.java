/*
 * Drives the card package, pick-up and gift card, my-coupons and order coupon-picker screens as a
 * logged-in user. Each test starts a screen with start, reads the last request body posted to an
 * endpoint with sentText, clicks rows or buttons, and takes the intent that click launched with
 * nextStarted. Each assertion after a click therefore relies on that click having started exactly
 * one screen. Under the paused looper, posted work runs only when settle is called, which is why
 * the tab-switch test calls it before checking the new request.
 */
package com.cm.shop.mine.activity;

import static com.cm.shop.Screens.assertShows;
import static com.cm.shop.Screens.click;
import static com.cm.shop.Screens.clickRow;
import static com.cm.shop.Screens.row;
import static com.cm.shop.Screens.login;
import static com.cm.shop.Screens.nextStarted;
import static com.cm.shop.Screens.sentText;
import static com.cm.shop.Screens.start;
import static com.cm.shop.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cm.shop.R;
import com.cm.shop.order.activitys.OrderBuyNowActivity;
import com.cm.shop.widget.dialog.SelectCouponDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

/** Card package, pick-up and gift cards, my coupons and the coupon picker of a confirm order. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class, qualifiers = "w400dp-h2000dp")
public class CardCouponJobsTest {

    /**
     * Runs before every test, so every screen opens with a logged-in user and its auth/ requests
     * carry that login.
     */
    @Before
    public void loggedIn() {
        login();
    }

    @Test
    public void cardPackageListsCardsAndOpensAUsableOneOrTheLogisticsOfAUsedOne() throws Exception {
        MyPackageActivity cards = start(MyPackageActivity.class);
        // The first tab asks for card_type "0", the pick-up cards; the last block shows that the
        // type extra switches this to "1".
        assertTrue(sentText("auth/user/my_card").contains("\"card_type\":\"0\""));
        assertShows(cards, "我的卡包", "提货卡", "VIP礼品卡", "氨基酸温和洁面乳 120g", "共1件商品", "查物流");

        clickRow(cards, "氨基酸温和洁面乳 120g");
        // A usable card opens the card screen with type 1 and its id as a string cart_id, e.g.
        // "6101".
        Intent card = nextStarted();
        assertEquals(MyPickUpCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(1, card.getIntExtra("type", 0));
        assertEquals("6101", card.getStringExtra("cart_id"));

        clickRow(cards, "修护睡眠面膜 5片装");
        // A used card opens logistics instead, keyed by the order id it came from.
        Intent logistics = nextStarted();
        assertEquals(LogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals("1254", logistics.getStringExtra("order_id"));

        // The type extra is passed as the string "1", yet it selects the tab at index 1 and
        // repeats the request with card_type "1".
        MyPackageActivity gifts = start(MyPackageActivity.class, "type", "1");
        assertEquals(1, ((TabLayout) gifts.findViewById(R.id.tl)).getSelectedTabPosition());
        assertTrue(sentText("auth/user/my_card").contains("\"card_type\":\"1\""));
    }

    @Test
    public void pickUpCardShowsItsGoodsAndIsUsedWithAnAddress() throws Exception {
        // Opens the card screen with the same extras the package list passes for a usable pick-up
        // card, plus its code.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPickUpCardActivity.class)
                .putExtra("type", 1).putExtra("cart_id", "6101").putExtra("code", "TH2021031500016101");
        MyPickUpCardActivity card = start(intent);
        // The cart_id extra is posted under the name card_id.
        assertTrue(sentText("order/order/orderCardInfo").contains("\"card_id\":\"6101\""));
        assertShows(card, "我的提货卡", "您的提货卡有效期至: 2021-12-31 到期", "氨基酸温和洁面乳 120g", "¥99.00", "预售");
        // On this screen the order-type badge of the goods row stays hidden.
        assertEquals(View.GONE, row(card, "氨基酸温和洁面乳 120g").findViewById(R.id.item_order_type).getVisibility());

        click(card.findViewById(R.id.foot_immediate_use));
        Intent address = nextStarted();
        assertEquals(ShippingAddressActivity.class.getName(), address.getComponent().getClassName());
        // The address picker takes cart_id as an int, 6101, not a string; if the extra were put as
        // a string, getIntExtra would return the -1 default.
        assertEquals(6101, address.getIntExtra("cart_id", -1));

        click(card.findViewById(R.id.foot_send_to_friend));
        // The share screen is matched by class name, and its path carries the card id as
        // order_card_id.
        Intent share = nextStarted();
        assertEquals("share.cm.utils.share.ShareActivity", share.getComponent().getClassName());
        assertEquals("提货卡", share.getStringExtra("msg"));
        assertEquals("pages/cardbag/card?order_card_id=6101", share.getStringExtra("wxPath"));
        assertTrue(share.getStringExtra("imageUrl").endsWith("files/img/goods_1003.jpg"));
    }

    @Test
    public void giftCardIsExchangedByItsCodeAndReportsEitherOutcome() throws Exception {
        // Type 2 turns the same activity into a gift card screen keyed by its exchange code.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPickUpCardActivity.class)
                .putExtra("type", 2).putExtra("cart_id", "7301").putExtra("code", "VIPGIFT7301");
        MyPickUpCardActivity card = start(intent);
        assertShows(card, "我的礼品卡", "请查看您的礼品卡");
        // A gift card never asks for orderCardInfo, so no body for that path has been sent.
        assertNull(sentText("order/order/orderCardInfo"));

        click(card.findViewById(R.id.foot_immediate_use));
        // Using a gift card posts its code as exchange_code, and the outcome then opens the
        // pay-result screen.
        assertTrue(sentText("auth/vip/vip_exchange").contains("\"exchange_code\":\"VIPGIFT7301\""));
        Intent result = nextStarted();
        assertEquals(MyPayResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("issuccess", false));

        // Makes the exchange endpoint answer 404, so the second click takes the failure path;
        // reading issuccess with a true default proves the extra was really set to false.
        ShopServer.running.fail("auth/vip/vip_exchange", 404, "服务器没有 auth/vip/vip_exchange 的数据");
        click(card.findViewById(R.id.foot_immediate_use));
        assertFalse(nextStarted().getBooleanExtra("issuccess", true));
    }

    @Test
    public void myCouponsListEachStatusInItsTab() throws Exception {
        MyCouponActivity coupons = start(MyCouponActivity.class);
        // The first tab asks for status "0"; selecting the tab at index 2 asks again with status
        // "2".
        assertTrue(sentText("goods/coupon_list/index").contains("\"status\":\"0\""));
        assertShows(coupons, "优惠券", "未使用", "已使用", "已过期", "美妆满299减30", "有效期至：2021-04-15", "全场通用");

        ((TabLayout) coupons.findViewById(R.id.tl)).getTabAt(2).select();
        // The request for the new tab is only sent once the paused looper runs, so settle must
        // come before the check.
        com.cm.shop.Screens.settle();
        assertTrue(sentText("goods/coupon_list/index").contains("\"status\":\"2\""));
    }

    @Test
    public void couponPickerAppliesTheChosenUsableCoupon() throws Exception {
        // A buy-now order for goods 1001, quantity 1 and item 3001 is what shows the coupon row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderBuyNowActivity.class)
                .putExtra("type", 1).putExtra("goods_id", "1001").putExtra("goods_num", "1").putExtra("item_id", "3001");
        OrderBuyNowActivity order = start(intent);
        assertShows(order, "选择优惠券");

        click(order.findViewById(R.id.goods_coupons_root));
        // The tap shows a SelectCouponDialog, which is fetched as the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelectCouponDialog && dialog.isShowing());
        View sheet = dialog.getWindow().getDecorView();
        // Usable and unusable coupons are both listed, and the unusable ones carry the threshold
        // notice.
        assertTrue(texts(sheet).containsAll(java.util.Arrays.asList("美妆满299减30", "新人无门槛券", "未满足使用门槛")));

        // Confirming with nothing chosen leaves the dialog open.
        click(dialog.findViewById(R.id.goods_spec_ok));
        assertTrue(dialog.isShowing());
        // Choosing a coupon whose threshold is not met and confirming sends no chooseCoupon
        // request.
        clickRow(sheet, "香水满999减100");
        click(dialog.findViewById(R.id.goods_spec_ok));
        assertNull(sentText("cart/cart/chooseCoupon"));

        clickRow(sheet, "美妆满299减30");
        click(dialog.findViewById(R.id.goods_spec_ok));
        // A usable choice posts its user_coupon_id together with act buy_now, closes the dialog,
        // stores 8801 as the order's coupon id and updates the shown total.
        String fields = sentText("cart/cart/chooseCoupon");
        assertTrue(fields, fields.contains("\"user_coupon_id\":\"8801\"") && fields.contains("\"act\":\"buy_now\""));
        assertFalse(dialog.isShowing());
        assertEquals(8801, order.getCoupon_id());
        assertShows(order, "¥269.00");
    }
}
