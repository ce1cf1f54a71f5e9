/*
 * Robolectric tests that drive the VIP screens against the in-process ShopServer, with a paused
 * looper and a tall screen so long layouts fit. Each test logs in and resets the stored VIP flag
 * to 0. It then starts an activity, clicks views, and checks the started intents, toasts, shown
 * text, and request bodies that sentText reads back from the server. Failures are set up with
 * ShopServer.running.fail before the activity starts, so its first load gets the error response.
 */
package com.cm.shop.mine.activity;

import static com.cm.shop.Screens.assertShows;
import static com.cm.shop.Screens.click;
import static com.cm.shop.Screens.clickRow;
import static com.cm.shop.Screens.login;
import static com.cm.shop.Screens.nextStarted;
import static com.cm.shop.Screens.sentText;
import static com.cm.shop.Screens.settle;
import static com.cm.shop.Screens.start;
import static com.cm.shop.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cm.shop.MainActivity;
import com.cm.shop.R;
import com.cm.shop.goods.activity.GoodsActivity;
import com.cm.shop.mine.bean.CheckClerkBean;
import com.cm.shop.utils.UserInforSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import server.ShopServer;

/** VIP centre tab and screen, member pay and member exchange buy, VIP free goods, exclusive goods. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class, qualifiers = "w400dp-h2000dp")
public class VipJobsTest {

    /**
     * Runs before every test, so each one starts as a logged-in non-member unless it overrides the
     * flag, as the member screen test does.
     */
    @Before
    public void loggedIn() {
        login();
        UserInforSPUtils.putUserVip(0);
    }

    @Test
    public void vipTabShowsTheMemberBuysTheChosenPlanAndActivatesACode() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.rb_vip));
        // Opening the VIP tab must itself request the centre data; the name, level and expiry
        // checked next come from that response.
        assertTrue(sentText("auth/vip/vip_center") != null);
        assertShows(main, "小鹿同学", "VIP会员", "2022-03-15  到期");

        // Choosing the month plan before buying is what makes the pay intent carry buy_type "2"
        // rather than the "1" seen elsewhere.
        click(main.findViewById(R.id.vip_month_iv));
        click(main.findViewById(R.id.tv_member_buy));
        Intent pay = nextStarted();
        assertEquals(MemberPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("购买会员", pay.getStringExtra("title"));
        assertEquals("2", pay.getStringExtra("buy_type"));

        ((EditText) main.findViewById(R.id.edit_code)).setText("  ");
        // The code is only whitespace, so it counts as empty: a toast appears and no exchange
        // request reaches the server.
        click(main.findViewById(R.id.code_exchange));
        assertEquals("请输入激活码!", toast());
        assertNull(sentText("auth/vip/vip_exchange"));

        ((EditText) main.findViewById(R.id.edit_code)).setText(" VIP2021 ");
        // The padded code is sent trimmed: the body has VIP2021 directly before its closing quote,
        // with no trailing space.
        click(main.findViewById(R.id.code_exchange));
        assertTrue(sentText("auth/vip/vip_exchange").contains("VIP2021\""));
        // A successful exchange stores the member flag as 1. Two newline-separated bodies for the
        // centre path show it was requested again after the exchange.
        assertEquals(1, UserInforSPUtils.getUserVip(true));
        assertEquals(2, sentText("auth/vip/vip_center").split("\n").length);
    }

    @Test
    public void memberScreenBuysAYearOrAGiftCardAndShowsFailures() throws Exception {
        // With the flag at 1 the same buy button opens the renewal flow, so the title is 续费会员.
        UserInforSPUtils.putUserVip(1);
        MemberActivity member = start(MemberActivity.class);
        assertShows(member, "会员中心", "小鹿同学", "VIP会员");

        click(member.findViewById(R.id.tv_member_buy));
        Intent pay = nextStarted();
        assertEquals("续费会员", pay.getStringExtra("title"));
        assertEquals("1", pay.getStringExtra("buy_type"));

        click(member.findViewById(R.id.pay_gift_card));
        Intent gift = nextStarted();
        assertEquals("购买礼品卡", gift.getStringExtra("title"));
        assertEquals("1", gift.getStringExtra("is_gift"));

        click(member.findViewById(R.id.vip_freegoods_iv));
        assertEquals(VipFreeGoodsActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The server answers the centre path with 404 and this message. A freshly started member
        // screen must show the message as a toast.
        ShopServer.running.fail("auth/vip/vip_center", 404, "服务器没有 auth/vip/vip_center 的数据");
        start(MemberActivity.class);
        assertEquals("服务器没有 auth/vip/vip_center 的数据", toast());
    }

    @Test
    public void memberPayShowsThePlanAndPaysItByAlipayNotWeChat() throws Exception {
        MemberPayActivity pay = start(MemberPayActivity.class, "title", "购买会员", "buy_type", "1");
        assertTrue(sentText("auth/vip/get_vip_Recharge_price").contains("\"buy_type\":\"1\""));
        assertShows(pay, "购买会员", "购买项目：年卡会员", "¥199.00");
        // On a plain purchase with no exchange goods chosen, the selector stays hidden.
        assertEquals(View.GONE, pay.findViewById(R.id.member_buy_select).getVisibility());

        click(pay.findViewById(R.id.foot_member_weixin_pay_ll));
        click(pay.findViewById(R.id.member_buy));
        // No WeChat client exists under Robolectric, so that path stops at a toast and sends no
        // recharge request.
        assertEquals("未安装微信客户端!", toast());
        assertNull(sentText("auth/vip/vip_recharge"));

        click(pay.findViewById(R.id.foot_member_ali_pay_ll));
        click(pay.findViewById(R.id.member_buy));
        String fields = sentText("auth/vip/vip_recharge");
        // is_gift is "0" because the intent carried no is_gift extra.
        assertTrue(fields, fields.contains("\"buy_type\":\"1\"") && fields.contains("\"pay_type\":\"alipay\"")
                && fields.contains("\"is_gift\":\"0\""));
    }

    @Test
    public void scannedClerkCodeLetsTheMemberPickAnExchangeGoods() throws Exception {
        // Granting the camera permission up front lets the scan click go straight to ScanActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MemberPayActivity pay = start(MemberPayActivity.class, "buy_type", "1");
        click(pay.findViewById(R.id.code_scan));
        Intent scan = nextStarted();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // Returns a scan with request code 1001 and content CLERK-12; the pay screen reacts by
        // starting MemberBuyActivity with that clerk code.
        shadowOf(pay).receiveResult(scan, 1001, new Intent().putExtra("content", "CLERK-12"));
        Intent buyIntent = nextStarted();
        assertEquals("CLERK-12", buyIntent.getStringExtra("clerk_code"));

        // Robolectric only records started intents, so the buy screen is launched by hand from the
        // recorded one.
        MemberBuyActivity buy = start(buyIntent);
        assertTrue(sentText("crm/employee/check_clerk").contains("CLERK-12"));
        assertShows(buy, "会员换购", "玫瑰保湿面霜 50ml", "轻透持妆粉底液 30ml");
        click(buy.findViewById(R.id.confirm_buy));
        // Confirming with no row selected is refused with a toast, and the screen stays open.
        assertEquals("请选择换购商品哦~", toast());

        clickRow(buy, "轻透持妆粉底液 30ml");
        assertShows(buy, "换购商品原价：¥289.00", "¥229.00");
        click(buy.findViewById(R.id.confirm_buy));
        assertTrue(buy.isFinishing());
        Intent chosen = shadowOf(buy).getResultIntent();
        assertEquals(MemberBuyActivity.RESULT_CODE, shadowOf(buy).getResultCode());
        // The chosen row goes back as a serializable bean; goods 1005 is the foundation row
        // clicked above.
        assertEquals(1005, ((CheckClerkBean.GoodsListBean) chosen.getSerializableExtra("data")).getGoods_id());

        // Feeds the result back to the pay screen. settle runs the paused looper so the
        // exchange-price request and view updates happen before the checks.
        shadowOf(pay).receiveResult(buyIntent, MemberBuyActivity.RESULT_CODE, chosen);
        settle();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.member_buy_goods).getVisibility());
        assertTrue(sentText("auth/vip/vip_exchange_price").contains("\"id\":\"1005\""));
        assertShows(pay, "轻透持妆粉底液 30ml", "购买项目：年卡会员（门店兑换）");
        click(pay.findViewById(R.id.member_buy));
        String fields = sentText("api/vip/vipExchangeAlipay");
        // The clerk id sent is the number after the CLERK- prefix: CLERK-12 gives "12".
        assertTrue(fields, fields.contains("\"goods_id\":\"1005\"") && fields.contains("\"clerk_id\":\"12\""));
    }

    @Test
    public void vipFreeGoodsShowsItsFixedRowsWithoutAsking() throws Exception {
        VipFreeGoodsActivity free = start(VipFreeGoodsActivity.class);
        RecyclerView rv = findRecycler(free.findViewById(R.id.rv));
        // The adapter holds 7 built-in rows. The empty server log below shows that none of them
        // came from a request.
        assertEquals(7, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        assertTrue(rv.getChildCount() > 0);
        assertTrue(ShopServer.running.log.isEmpty());
    }

    @Test
    public void exclusiveGoodsOpensTheGoodsAsAChannelBuy() throws Exception {
        Activity exclusive = start(ExclusiveGoodsActivity.class);
        assertTrue(sentText("channel/ChannelGoods/channelGoodsList").contains("\"page\":\"1\""));
        assertShows(exclusive, "示例企业员工专享", "玫瑰保湿面霜 50ml", "399.00", "279.00");

        clickRow(exclusive, "冰川补水精华液 30ml");
        Intent goods = nextStarted();
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        // The goods id "1002" is that of the clicked 冰川 row. The test expects join_type 1, read
        // here with a default of 0.
        assertEquals("1002", goods.getStringExtra("goods_id"));
        assertEquals(1, goods.getIntExtra("join_type", 0));
    }

    @Test
    public void exclusiveGoodsThatCannotLoadSaySo() throws Exception {
        // A 500 response on the list path must show its message as a toast.
        ShopServer.running.fail("channel/ChannelGoods/channelGoodsList", 500, "专享商品加载失败");
        start(ExclusiveGoodsActivity.class);
        assertEquals("专享商品加载失败", toast());
    }

    /**
     * Depth-first search that returns the first RecyclerView at or below the given view, or null.
     * A view that is not a RecyclerView is cast to ViewGroup, and only children that are groups
     * are searched.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof android.view.ViewGroup && findRecycler(child) != null) {
                return findRecycler(child);
            }
        }
        return null;
    }
}
