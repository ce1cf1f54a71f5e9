/*
 * Starts MainActivity, whose home page shows IndexFragment, and the list screens it leads to, each
 * as a guest unless the test logs in. Each test compares the requests sent with fields(...) lists,
 * reads the shown texts and taps them, then checks the next started intent with assertOpens. The
 * 5000dp-tall qualifier gives the long home page room to lay out every section.
 */
package com.cm.shop.index;

import static com.cm.shop.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cm.shop.MainActivity;
import com.cm.shop.R;
import com.cm.shop.community.activity.SearchActivity;
import com.cm.shop.goods.activity.GoodsActivity;
import com.cm.shop.index.activity.ForNewListActivity;
import com.cm.shop.index.activity.IndexSelectListActivity;
import com.cm.shop.index.activity.LikeListActivity;
import com.cm.shop.index.activity.MainVideoActivity;
import com.cm.shop.mine.activity.ChatActivity;
import com.cm.shop.oneLogin.LoginTransitActivity;
import com.cm.shop.team.LimitedListActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import server.ShopServer;

/**
 * The home page (IndexFragment in MainActivity) and the lists it leads to: the select list, the
 * for-new list, the like list, the limited sales list and the main video page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class, qualifiers = "w360dp-h5000dp")
public class IndexJobsTest {

    /** Logged out again: blankj's SPUtils may carry what a test stored to later test classes. */
    @After
    public void loggedOut() {
        logout();
    }

    @Before
    public void guest() {
        // Logging out before each test makes the guest the default for the home page checks.
        logout();
    }

    /**
     * Checks that the next started intent targets the screen and, when goodsId is not null, that
     * it carries that String goods_id; passing null skips the extra check.
     */
    private static void assertOpens(Class<? extends Activity> screen, String goodsId) {
        Intent next = nextStarted();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        if (goodsId != null) {
            assertEquals(goodsId, next.getStringExtra("goods_id"));
        }
    }

    @Test
    public void homePageSectionsLeadToTheirListsAndGoods() throws Exception {
        MainActivity main = start(MainActivity.class);
        View home = main.getWindow().getDecorView();

        // On start the home page loads flash sale list ac_id 31; tapping "即将开始" sends a second
        // request for ac_id 32.
        assertEquals(Arrays.asList(fields("page", "1", "ac_id", "31")), sentFields("prom/flashSale/flashSaleListById"));
        tap(home, "即将开始");
        assertEquals(fields("page", "1", "ac_id", "32"), sentFields("prom/flashSale/flashSaleListById").get(1));
        // The ¥199.00 item in the sale list opens goods 1002.
        tap(home, "¥199.00");
        assertOpens(GoodsActivity.class, "1002");

        tap(home, "限时秒杀");
        assertOpens(LimitedListActivity.class, null);
        tap(home, "新人专享");
        assertOpens(ForNewListActivity.class, null);
        // The hot-goods "more" button passes the title and the id "1" as String extras.
        click(main.findViewById(R.id.hot_more_bg));
        Intent best = nextStarted();
        assertEquals(IndexSelectListActivity.class.getName(), best.getComponent().getClassName());
        assertEquals("热门免税", best.getStringExtra("title"));
        assertEquals("1", best.getStringExtra("id"));

        tap(home, "丝绒哑光口红");
        assertOpens(GoodsActivity.class, "1004");
        tap(home, "烟酰胺亮肤身体乳 250ml");
        assertOpens(GoodsActivity.class, "1008");
        click(main.findViewById(R.id.index_search_bg_iv));
        assertOpens(SearchActivity.class, null);
    }

    @Test
    public void messagesAndSignInAskAGuestToLogIn() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.index_notice_right_iv));
        assertOpens(LoginTransitActivity.class, null);
        click(main.findViewById(R.id.index_sign_iv));
        assertOpens(LoginTransitActivity.class, null);

        // After login the same notice button opens ChatActivity, so the login state is read at
        // click time rather than when the page starts.
        login();
        click(main.findViewById(R.id.index_notice_right_iv));
        assertOpens(ChatActivity.class, null);
    }

    @Test
    public void selectListAsksForItsTypeAndOpensGoods() throws Exception {
        IndexSelectListActivity select = start(IndexSelectListActivity.class, "title", "热门免税", "id", "1");
        // A start without extras asks for type_id "0", so the requests are expected in start
        // order: "1" first, then "0".
        start(IndexSelectListActivity.class);

        assertEquals(Arrays.asList(fields("page", "1", "type_id", "1"), fields("page", "1", "type_id", "0")),
                sentFields("goods/goods/bestGoodsList"));
        List<String> texts = texts(select);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("热门免税", "白茶清新淡香水 50ml", "XUEYU", "399.00", "¥499.00")));
        tap(select.getWindow().getDecorView(), "白茶清新淡香水 50ml");
        assertOpens(GoodsActivity.class, "1006");
    }

    @Test
    public void forNewListShowsTheNewcomerPriceAndOpensGoods() throws Exception {
        ForNewListActivity forNew = start(ForNewListActivity.class);

        // The newcomer list is requested with ac_status "3", as the limited sales list is below.
        assertEquals(Arrays.asList(fields("page", "1", "ac_status", "3")), sentFields("prom/forNew/forNewList"));
        List<String> texts = texts(forNew);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("新用户专享", "修护睡眠面膜 5片装", "69.00", "¥159.00")));
        tap(forNew.getWindow().getDecorView(), "修护睡眠面膜 5片装");
        assertOpens(GoodsActivity.class, "1007");
    }

    @Test
    public void likeListShowsGuessesOrTheGoodsRelatedToOne() throws Exception {
        LikeListActivity guesses = start(LikeListActivity.class);
        assertEquals(Arrays.asList(fields("page", "1")), sentFields("goods/goods/guessYouLike"));
        assertTrue(texts(guesses).containsAll(Arrays.asList("猜你喜欢", "轻透持妆粉底液 30ml")));
        tap(guesses.getWindow().getDecorView(), "轻透持妆粉底液 30ml");
        assertOpens(GoodsActivity.class, "1005");

        // With recommend true and an int good_id, the screen asks relatedRecommend, with
        // is_show_page "1", instead of guessYouLike, and its title changes.
        LikeListActivity related = start(LikeListActivity.class, "recommend", true, "good_id", 1001);
        assertEquals(Arrays.asList(fields("page", "1", "goods_id", "1001", "is_show_page", "1")), sentFields("goods/goods/relatedRecommend"));
        assertTrue(texts(related).containsAll(Arrays.asList("商品列表", "修护睡眠面膜 5片装")));
    }

    @Test
    public void limitedListShowsWhatIsLeftOfEachSale() throws Exception {
        LimitedListActivity limited = start(LimitedListActivity.class);

        assertEquals(Arrays.asList(fields("page", "1", "ac_status", "3")), sentFields("prom/flashSale/flashSaleList"));
        List<String> texts = texts(limited);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("限时抢购", "冰川补水精华液 30ml", "¥199.00", "¥329.00", "剩余36%")));
        // The team_mask view stays GONE on this list.
        assertEquals(View.GONE, limited.findViewById(R.id.team_mask).getVisibility());
        tap(limited.getWindow().getDecorView(), "丝绒哑光口红");
        assertOpens(GoodsActivity.class, "1004");
    }

    @Test
    public void mainVideoReportsItsView() throws Exception {
        start(MainVideoActivity.class);
        // Starting the video page reports one "view" action with id "0".
        assertEquals(Arrays.asList(fields("id", "0", "action", "view")), sentFields("api/Index/second_floor_update"));
    }
}
