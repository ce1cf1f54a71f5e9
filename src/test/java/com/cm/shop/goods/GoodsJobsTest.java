/*
 * Opens GoodsActivity with a "goods_id" extra as a guest by default, since every test logs out
 * before and after and calls login only when it needs a user. Each test checks the requests sent,
 * as compared with fields(...) lists, the texts on screen, dialogs taken from ShadowDialog and the
 * intents returned by nextStarted. ShopServer.running.fail makes a single path answer with an
 * error status and message, so the error handling is shown too.
 */
package com.cm.shop.goods;

import static com.cm.shop.Screens.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cm.shop.R;
import com.cm.shop.goods.activity.GoodsActivity;
import com.cm.shop.index.activity.LikeListActivity;
import com.cm.shop.oneLogin.LoginTransitActivity;
import com.cm.shop.order.activitys.OrderBuyNowActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

/**
 * Goods detail (GoodsActivity) as the lists open it with a "goods_id" extra: the goods, its comments
 * and recommendations, the spec dialog, collect and share. A tall screen lets the whole detail list lay out.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class, qualifiers = "w360dp-h3000dp")
public class GoodsJobsTest {

    /** Logged out again: blankj's SPUtils may carry what a test stored to later test classes. */
    @After
    public void loggedOut() {
        logout();
    }

    @Before
    public void guest() {
        // Logging out before each test makes the guest the default; the tests that need a user log
        // in themselves.
        logout();
    }

    @Test
    public void detailShowsTheGoodsItsCommentsAndRecommendations() throws Exception {
        GoodsActivity goods = start(GoodsActivity.class, "goods_id", "1001");

        // Each list has one entry, so opening the page asks for goodsInfo and the first comment
        // page exactly once each.
        assertEquals(Arrays.asList(fields("goods_id", "1001")), sentFields("goods/goods/goodsInfo"));
        assertEquals(Arrays.asList(fields("goods_id", "1001", "page", "1", "comment_type", "1")), sentFields("goods/goods/commentList"));
        List<String> texts = texts(goods);
        for (String shown : new String[]{"HUAJIANJI·玫瑰保湿面霜 50ml", "¥299.00", "法国", "本商品由海南三亚保税仓七天内发出",
                "晴天的猫", "物流很快，保税仓发货，包装完好。", "冰川补水精华液 30ml", "选择规格"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // Only a guest visits here, and no addVisit request is sent.
        assertTrue("a guest's visit is not recorded", sentFields("goods/history/addVisit").isEmpty());

        tap(goods.getWindow().getDecorView(), "冰川补水精华液 30ml");
        Intent recommended = nextStarted();
        assertEquals(GoodsActivity.class.getName(), recommended.getComponent().getClassName());
        // A recommended item opens another GoodsActivity with goods_id as a String, while the
        // "more" link below passes good_id as an int.
        assertEquals("1002", recommended.getStringExtra("goods_id"));

        click(goods.findViewById(R.id.go_recommend_tv));
        Intent more = nextStarted();
        assertEquals(LikeListActivity.class.getName(), more.getComponent().getClassName());
        assertTrue(more.getBooleanExtra("recommend", false));
        assertEquals(1001, more.getIntExtra("good_id", 0));
    }

    @Test
    public void specChosenInTheDialogGoesToTheBagAndToBuyNow() throws Exception {
        login();
        GoodsActivity goods = start(GoodsActivity.class, "goods_id", "1001");
        click(goods.findViewById(R.id.goods_buy));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View sheet = dialog.getWindow().getDecorView();

        // Confirming before any spec is picked shows the pick-a-spec toast, and the dialog stays
        // open.
        click(sheet.findViewById(R.id.goods_spec_ok));
        assertEquals("请选择对应规格", toast());
        assertTrue(dialog.isShowing());

        // Picking 100ml switches the price to ¥478.00 and the spec label; one tap on add raises
        // the count from 1 to 2, which is sent as goods_num "2" with item_id 5002.
        tap(sheet, "100ml");
        assertEquals("¥478.00", ((TextView) sheet.findViewById(R.id.goods_spec_price)).getText().toString());
        assertEquals("100ml", ((TextView) sheet.findViewById(R.id.spec_tv)).getText().toString());
        click(sheet.findViewById(R.id.goods_count_add));
        click(sheet.findViewById(R.id.goods_spec_ok));
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList(fields("goods_id", "1001", "item_id", "5002", "goods_num", "2")), sentFields("cart/cart/addCart"));

        // The same dialog instance is shown again with its choice kept, so buy-now carries item
        // 5002 and count "2" to OrderBuyNowActivity with type 1.
        tap(goods.getWindow().getDecorView(), "选择规格");
        assertTrue(dialog.isShowing());
        click(sheet.findViewById(R.id.buy_ll));
        Intent order = nextStarted();
        assertEquals(OrderBuyNowActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(1, order.getIntExtra("type", 0));
        assertEquals("1001", order.getStringExtra("goods_id"));
        assertEquals("5002", order.getStringExtra("item_id"));
        assertEquals("2", order.getStringExtra("goods_num"));
    }

    @Test
    public void collectAsksTheServerThenRereadsTheStatus() throws Exception {
        login();
        GoodsActivity goods = start(GoodsActivity.class, "goods_id", "1001");
        // For a logged-in user the page reads the collected status once when it opens.
        assertEquals(1, sentFields("goods/collect/collectedStatus").size());

        click(goods.findViewById(R.id.collect_iv));

        // A collect tap sends handle "add" and then reads the status again, so the status count
        // rises to two.
        assertEquals(Arrays.asList(fields("handle", "add", "goods_id", "1001")), sentFields("goods/collect/addCancelCollect"));
        assertEquals(2, sentFields("goods/collect/collectedStatus").size());

        // With the collect call failing, the server's message is shown as the toast and the status
        // is not read again, so the count stays at two.
        ShopServer.running.fail("goods/collect/addCancelCollect", 500, "收藏失败，请稍后再试");
        click(goods.findViewById(R.id.collect_iv));
        assertEquals("收藏失败，请稍后再试", toast());
        assertEquals(2, sentFields("goods/collect/collectedStatus").size());
    }

    @Test
    public void goodsTheServerRefusesShowsItsMessageAndAReloadPage() throws Exception {
        ShopServer.running.fail("goods/goods/goodsInfo", 500, "商品已下架");
        GoodsActivity goods = start(GoodsActivity.class, "goods_id", "1001");

        // A refused goodsInfo shows the server's message and a load-failed page without the spec
        // entry.
        assertEquals("商品已下架", toast());
        List<String> texts = texts(goods);
        assertTrue(texts.toString(), texts.contains("加载失败"));
        assertFalse(texts.contains("选择规格"));
        // Comments are requested only after goodsInfo succeeds.
        assertTrue(sentFields("goods/goods/commentList").isEmpty());
        tap(goods.getWindow().getDecorView(), "重新加载");
        // The reload tap asks for goodsInfo a second time.
        assertEquals(2, sentFields("goods/goods/goodsInfo").size());
    }

    @Test
    public void guestIsSentToLoginInsteadOfCollectingOrAddingToTheBag() throws Exception {
        GoodsActivity goods = start(GoodsActivity.class, "goods_id", "1001");
        // For a guest no collected-status request is sent on open.
        assertTrue(sentFields("goods/collect/collectedStatus").isEmpty());

        // Both collecting and confirming a spec send a guest to LoginTransitActivity, and neither
        // collect nor addCart reaches the server.
        click(goods.findViewById(R.id.collect_iv));
        assertEquals(LoginTransitActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(goods.findViewById(R.id.goods_buy));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(sheet, "50ml");
        click(sheet.findViewById(R.id.goods_spec_ok));
        assertEquals(LoginTransitActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(sentFields("goods/collect/addCancelCollect").isEmpty());
        assertTrue(sentFields("cart/cart/addCart").isEmpty());
    }

    @Test
    public void shareOffersTheChannelsAndReportsThatNoneCanShareHere() throws Exception {
        GoodsActivity goods = start(GoodsActivity.class, "goods_id", "1001");

        click(goods.findViewById(R.id.share_iv));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The first five texts of the share sheet give the channels in order, with cancel last.
        assertEquals(Arrays.asList("微信", "朋友圈", "微博", "QQ", "取消"), texts(sheet).subList(0, 5));
        // In this setting Weibo ends in the share-failed toast and 微信 in the not-installed toast.
        tap(sheet, "微博");
        assertEquals("分享失败", toast());

        click(goods.findViewById(R.id.share_iv));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信");
        assertEquals("未安装微信客户端", toast());
    }
}
