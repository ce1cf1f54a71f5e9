/*
 * Drives the group-buy list, group detail, my-groups, flash-sale and presell screens under
 * Robolectric against ShopServer's canned replies. Each test starts a screen and checks the
 * request body it sent through sentText or field. It then checks the visible text, clicks, and
 * reads the component and extras of the next started intent. All tests share the logged-in state
 * set before each one. In PAUSED looper mode, posted work runs only when the main looper is idled.
 * One test makes the server fail an endpoint to check the error toast.
 */
package com.cm.shop.team;

import static com.cm.shop.Screens.assertShows;
import static com.cm.shop.Screens.click;
import static com.cm.shop.Screens.clickRow;
import static com.cm.shop.Screens.clickText;
import static com.cm.shop.Screens.field;
import static com.cm.shop.Screens.login;
import static com.cm.shop.Screens.nextStarted;
import static com.cm.shop.Screens.sentText;
import static com.cm.shop.Screens.start;
import static com.cm.shop.Screens.texts;
import static com.cm.shop.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cm.shop.R;
import com.cm.shop.mine.activity.ToPayActivity;
import com.cm.shop.goods.activity.GoodsActivity;
import com.cm.shop.order.activitys.OrderOpenTeamActivity;
import com.cm.shop.order.activitys.OrderTeamDetailActivity;
import com.cm.shop.presell.PresellActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

/** Group buying (list, group detail, my groups), flash sales and presell. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class, qualifiers = "w400dp-h2000dp")
public class TeamJobsTest {

    /**
     * Runs before each test, so every screen here opens as a logged-in user.
     */
    @Before
    public void loggedIn() {
        login();
    }

    @Test
    public void teamListShowsGroupBuysAndOpensTheGoods() throws Exception {
        TeamActivity team = start(TeamActivity.class);
        // The list asks for its first page on start; the page goes into the JSON body as a string,
        // hence the quoted "1".
        assertTrue(sentText("prom/teamBuy/teamBuyList").contains("\"page\":\"1\""));
        assertShows(team, "拼团", "轻透持妆粉底液 30ml", "2人成团", "199.00", "¥289.00", "剩余62%");
        // The list is shown without its overlay mask once the canned page has loaded.
        assertEquals(View.GONE, team.findViewById(R.id.team_mask).getVisibility());

        // Tapping a row opens the goods page for that row; 1005 is the goods id the canned list
        // gives this row.
        clickRow(team, "轻透持妆粉底液 30ml");
        Intent goods = nextStarted();
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1005", goods.getStringExtra("goods_id"));
    }

    @Test
    public void ownGroupInvitesFriendsAndOpensItsOrder() throws Exception {
        // No user_id extra is passed, so the group is shown as the viewer's own, with the invite
        // button and the check-order row; the next test passes a different user_id.
        TeamDetailActivity detail = start(TeamDetailActivity.class, "found_id", "88");
        assertTrue(sentText("api/team/found").contains("\"found_id\":\"88\""));
        assertShows(detail, "剩余", "轻透持妆粉底液 30ml", "再邀请 1 人，超值商品立马到手", "邀请好友拼团");

        // The check-order row opens the team order 1381 from the group data, and that same intent
        // is used to start the order screen and check its remaining-count line.
        click(detail.findViewById(R.id.team_detail_check_team_ll));
        Intent order = nextStarted();
        assertEquals(OrderTeamDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1381", order.getStringExtra("id"));
        assertShows(start(OrderTeamDetailActivity.class, order), "还差1人,超值商品立马到手");

        // Tapping the goods name starts a screen carrying the group's team id 51, not the found id
        // 88.
        click(detail.findViewById(R.id.team_detail_goods_name));
        assertEquals("51", nextStarted().getStringExtra("team_id"));

        // The share screen's URL ends with the found id, so the shared link points at this group.
        clickText(detail, "邀请好友拼团");
        Intent share = nextStarted();
        assertEquals("一起拼粉底液，199元到手", share.getStringExtra("title"));
        assertTrue(share.getStringExtra("url").endsWith("index.php/Mobile/team/share/id/88"));
    }

    @Test
    public void someoneElsesGroupIsJoinedWithItsGoodsAndSpec() throws Exception {
        // A user_id of 999 marks the group as someone else's: the join text shows and the
        // check-order row is GONE.
        TeamDetailActivity detail = start(TeamDetailActivity.class, "found_id", "88", "user_id", "999");
        assertShows(detail, "还差 1 人\n立即参团,超值商品立马到手", "立即参团");
        assertEquals(View.GONE, detail.findViewById(R.id.team_detail_check_team_ll).getVisibility());

        // Joining starts the open-team order screen with type 7 and the group's goods id, spec
        // item id and found id.
        clickText(detail, "立即参团");
        Intent join = nextStarted();
        assertEquals(OrderOpenTeamActivity.class.getName(), join.getComponent().getClassName());
        assertEquals(7, join.getIntExtra("type", 0));
        assertEquals("1005", join.getStringExtra("goods_id"));
        assertEquals("5008", join.getStringExtra("item_id"));
        assertEquals("88", join.getStringExtra("found_id"));

        // Ticks the agreement box, confirms, then runs the pay screen from the intent the order
        // screen started; the submitted order must carry found_id 88 to join this group.
        OrderOpenTeamActivity order = start(OrderOpenTeamActivity.class, join);
        click(order.findViewById(R.id.agreements_user_select_root));
        click(order.findViewById(R.id.order_detail_to_pay));
        click(start(ToPayActivity.class, nextStarted()).findViewById(R.id.to_pay));
        assertEquals("88", field("order/order/submitOrder", "found_id"));
    }

    @Test
    public void myGroupsSwitchTabsByStatusAndShowFailures() throws Exception {
        // The screen opens on the waiting tab and asks for WAITTEAM orders.
        MyTeamsActivity mine = start(MyTeamsActivity.class);
        assertTrue(sentText("api/team/team_order_list").contains("\"type\":\"WAITTEAM\""));
        assertShows(mine, "我的拼团", "轻透持妆粉底液 30ml");

        // The success tab asks for TEAMCOMMENT orders and moves the indicator from down_view1 to
        // down_view2; INVISIBLE rather than GONE keeps the hidden indicator's space in the layout.
        click(mine.findViewById(R.id.success_ll));
        assertTrue(sentText("api/team/team_order_list").contains("\"type\":\"TEAMCOMMENT\""));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.down_view2).getVisibility());
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.down_view1).getVisibility());

        // The failure is set before the click so the TEAMFAILD request gets a 404, and the
        // server's message reaches the user unchanged as a toast.
        ShopServer.running.fail("api/team/team_order_list", 404, "服务器没有 api/team/team_order_list 的数据");
        click(mine.findViewById(R.id.fail_ll));
        assertTrue(sentText("api/team/team_order_list").contains("\"type\":\"TEAMFAILD\""));
        assertEquals("服务器没有 api/team/team_order_list 的数据", toast());
    }

    @Test
    public void flashSaleListOpensTheGoods() throws Exception {
        LimitedListActivity limited = start(LimitedListActivity.class);
        assertShows(limited, "限时抢购", "冰川补水精华液 30ml", "¥199.00", "¥329.00", "剩余36%");

        // The tapped row is not the first row asserted above, and it opens the goods page with its
        // own id 1004.
        clickRow(limited, "丝绒哑光口红");
        assertEquals("1004", nextStarted().getStringExtra("goods_id"));
    }

    @Test
    public void presellExplainsItselfOnceAndListsItsGoods() throws Exception {
        // Sets the stored flag that makes presell show its one-time hint dialog.
        com.cm.shop.utils.UserInforSPUtils.putShowPresellHint(true);
        PresellActivity presell = start(PresellActivity.class);
        assertShows(presell, "预售", "白茶清新淡香水 50ml", "50.00", "¥499.00", "剩余68%");
        // Exactly one hint dialog is showing after the first start.
        assertEquals(1, presellHintsShown());
        clickRow(presell, "白茶清新淡香水 50ml");
        assertEquals("1006", nextStarted().getStringExtra("goods_id"));

        // Resetting forgets the dialogs shown so far, so the second start must show none, because
        // the flag was used up by the first.
        ShadowDialog.reset();
        start(PresellActivity.class);
        assertEquals(0, presellHintsShown());
    }

    /**
     * Counts the dialogs Robolectric recorded that are still showing and contain the hint's
     * dismiss text; dismissed dialogs and dialogs without that text are not counted.
     */
    private static int presellHintsShown() {
        int count = 0;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("我知道了")) {
                count++;
            }
        }
        return count;
    }
}
