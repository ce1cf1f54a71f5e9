/*
 * Covers the community screens against ShopServer, logged in for every test. Each screen is
 * started alone with chosen extras. Its requests are checked through field, which reads one field
 * of the latest request on a path, and through sent and lastSent. The screens it opens are read
 * from Robolectric's next started activity, or from its result code and intent when it finishes.
 * Results coming back are fed in by hand with receiveResult or onActivityResult. That lets the
 * detail, reply, publish, more-menu and search screens be tested without each other.
 */
package com.cm.shop.community;

import static com.cm.shop.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cm.shop.MainActivity;
import com.cm.shop.R;
import com.cm.shop.community.activity.CommunityDetailMoreActivity;
import com.cm.shop.community.activity.CommunitySearchActivity;
import com.cm.shop.community.activity.CommentPublishActivity;
import com.cm.shop.community.activity.CommunityReplyActivity;

import com.cm.shop.community.activity.CommunityDetailsActivity;
import com.cm.shop.community.activity.DailyPushActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import server.ShopServer;

/** Community jobs: feed, daily push, post detail with likes, comments and replies, search. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class)
public class CommunityJobsTest {

    @Before
    public void loggedIn() {
        // Logged in before each test and out after, so the stored login does not reach later test
        // classes.
        login(900);
    }

    @After
    public void loggedOut() {
        logout();
    }

    @Test
    public void dailyPushListsOfficialPostsAndOpensOne() throws Exception {
        DailyPushActivity push = start(DailyPushActivity.class, new Intent());

        // The official feed asks for page 1 first.
        assertEquals("1", field("api/dynamic/moreOfficial", "page"));
        assertTrue(texts(push).toString(), texts(push).contains("每日推送｜防晒的五个误区"));
        // row finds the list item holding this text. Clicking it starts the detail with that
        // post's id 129 as dy_id.
        click(row(push.getWindow().getDecorView(), "每日推送｜防晒的五个误区"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommunityDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("129", next.getStringExtra("dy_id"));
    }

    @Test
    public void detailLikeAndFollowAreSentAndReturnedToTheList() throws Exception {
        CommunityDetailsActivity detail = start(CommunityDetailsActivity.class,
                new Intent().putExtra("dy_id", "123").putExtra("position", 2));
        // The detail loads by its dy_id extra. The post starts liked with 36 likes and its author
        // followed, as the clicks below show.
        assertEquals("123", field("api/dynamic/dynamicDetail", "dy_id"));
        assertTrue(texts(detail).toString(), texts(detail).contains("干皮救星！玫瑰面霜一周使用感"));
        assertEquals("(36)", ((TextView) detail.findViewById(R.id.community_details_like_status_count)).getText().toString());

        // Because the post is already liked, the like button sends handle cancel, and the count
        // drops from (36) to (35).
        click(detail.findViewById(R.id.community_details_like_ll));
        assertEquals("cancel", field("api/dynamic/addCancelDynamicUp", "handle"));
        assertEquals("123", field("api/dynamic/addCancelDynamicUp", "dy_id"));
        assertEquals("(35)", ((TextView) detail.findViewById(R.id.community_details_like_status_count)).getText().toString());

        // Following toggles. 已关注 sends cancel for author 801, after which the button reads +关注;
        // clicking that sends add, and it reads 已关注 again.
        click(find(detail, "已关注"));
        assertEquals("cancel", field("api/dynamic/addCancelFocus", "handle"));
        assertEquals("801", field("api/dynamic/addCancelFocus", "user_id"));
        click(find(detail, "+关注"));
        assertEquals("add", field("api/dynamic/addCancelFocus", "handle"));
        assertTrue(find(detail, "已关注") != null);

        // Back finishes with RESULT_CODE, the position given at start (2) and the final states:
        // unliked (0) and followed (1).
        detail.onBackPressed();
        assertEquals(CommunityDetailsActivity.RESULT_CODE, shadowOf(detail).getResultCode());
        Intent result = shadowOf(detail).getResultIntent();
        assertEquals(2, result.getIntExtra("position", -1));
        assertEquals(0, result.getIntExtra("like_status", -1));
        assertEquals(1, result.getIntExtra("focus_status", -1));
    }

    @Test
    public void detailCommentsLoadMoreOpenReplyAndShowNewComment() throws Exception {
        CommunityDetailsActivity detail = start(CommunityDetailsActivity.class, new Intent().putExtra("dy_id", "123"));
        View root = detail.getWindow().getDecorView();
        assertTrue(texts(detail).toString(), texts(detail).contains("同干皮，已经下单了！"));

        // Loading more sends the id of the last shown comment, 902, as last_comment_id. Once the
        // extra comments arrive, the more button is gone from the view tree, so findViewById
        // returns null.
        click(detail.findViewById(R.id.moren_comments));
        assertEquals("902", field("api/dynamic/commentList", "last_comment_id"));
        assertTrue(texts(detail).toString(), texts(detail).contains("成分里有角鲨烷，保湿确实不错。"));
        assertEquals(null, detail.findViewById(R.id.moren_comments));

        // Clicking a comment row opens the reply menu with comment 901 as main_id, the post id as
        // an int and type COMMENT_COMMUNITY_TYPE_1.
        click(row(root, "同干皮，已经下单了！"));
        Intent reply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommunityReplyActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals(901, reply.getIntExtra("main_id", -1));
        assertEquals(123, reply.getIntExtra("dy_id", -1));
        assertEquals(CommentPublishActivity.COMMENT_COMMUNITY_TYPE_1, reply.getIntExtra("type", -1));

        // This button opens CommentPublishActivity aimed at author 801. The published comment is
        // then handed back by hand with RESULT_CODE_TYPE_0, and after settle its content shows on
        // the detail.
        click(detail.findViewById(R.id.community_details_focus_ll));
        Intent publish = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommentPublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(801, publish.getIntExtra("dy_to_user_id", -1));
        shadowOf(detail).receiveResult(publish, CommentPublishActivity.RESULT_CODE_TYPE_0,
                new Intent().putExtra("content", "我也想试试").putExtra("add_time", "2021-03-16 10:00:00"));
        settle();
        assertTrue(texts(detail).toString(), texts(detail).contains("我也想试试"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void feedShowsRecommendTagsAndPostsFollowsAndSwitchesTag() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        CommunityFragment feed = new CommunityFragment();
        // The feed fragment is added over MainActivity's content and committed at once, so its
        // view exists before settle answers its first requests. The h2000dp height gives tags and
        // posts room to lay out.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        settle();
        // The first list is asked for tag 1, and the tag row shows names such as 护肤研究所 and 彩妆.
        assertEquals("1", field("api/dynamic/dynamicList", "tag_id"));
        View root = feed.getView();
        assertTrue(texts(root).toString(), texts(root).containsAll(Arrays.asList("护肤研究所", "彩妆", "干皮救星！玫瑰面霜一周使用感")));

        // Following Momo sends add for user 803, and the same row's button then reads 已关注.
        View momo = row(root, "Momo");
        click(momo.findViewById(R.id.item_focus));
        assertEquals("add", field("api/dynamic/addCancelFocus", "handle"));
        assertEquals("803", field("api/dynamic/addCancelFocus", "user_id"));
        assertEquals("已关注", ((TextView) row(root, "Momo").findViewById(R.id.item_focus)).getText().toString());

        // Choosing the 护肤 tag reloads from page 1 with tag_id 2.
        click(find(root, "护肤"));
        assertEquals("2", field("api/dynamic/dynamicList", "tag_id"));
        assertEquals("1", field("api/dynamic/dynamicList", "page"));
    }

    @Test
    public void commentPublishRefusesEmptyTextAndSendsReplyFields() throws Exception {
        // Type COMMENT_COMMUNITY_TYPE_2 carries the ids of the comment and user replied to, and
        // the hint names that user.
        Intent intent = new Intent().putExtra("type", CommentPublishActivity.COMMENT_COMMUNITY_TYPE_2)
                .putExtra("username", "阿宁").putExtra("dy_id", 123).putExtra("main_id", 901)
                .putExtra("dy_to_id", 9012).putExtra("dy_to_user_id", 802).putExtra("position", 0);
        CommentPublishActivity publish = start(CommentPublishActivity.class, intent);
        assertEquals("回复 @阿宁", ((EditText) publish.findViewById(R.id.comment_content)).getHint().toString());

        // With empty text, send shows a toast and sends no addComment request.
        click(find(publish, "发送"));
        assertTrue(toast(), toast().contains("还未填写回复哦"));
        assertTrue(sent("api/dynamic/addComment").isEmpty());

        ((EditText) publish.findViewById(R.id.comment_content)).setText("用了一周了");
        click(find(publish, "发送"));
        // The addComment line holds the request body, where each id appears as a quoted string
        // even though the extras were ints.
        String line = lastSent("api/dynamic/addComment");
        for (String part : new String[]{"\"dy_id\":\"123\"", "\"main_id\":\"901\"", "\"dy_to_id\":\"9012\"", "\"dy_to_user_id\":\"802\"", "用了一周了"}) {
            assertTrue(line, line.contains(part));
        }
        // After a send, the screen finishes with RESULT_CODE_TYPE_2 and hands back the typed text
        // as content.
        assertTrue(publish.isFinishing());
        assertEquals(CommentPublishActivity.RESULT_CODE_TYPE_2, shadowOf(publish).getResultCode());
        assertEquals("用了一周了", shadowOf(publish).getResultIntent().getStringExtra("content"));
    }

    @Test
    public void replyMenuOpensPublishAndReportsTheComment() throws Exception {
        Intent intent = new Intent().putExtra("username", "阿宁").putExtra("content", "同干皮，已经下单了！")
                .putExtra("type", 1).putExtra("dy_id", 123).putExtra("main_id", 901).putExtra("dy_to_user_id", 801);
        CommunityReplyActivity menu = start(CommunityReplyActivity.class, intent);
        // The menu shows the username and content joined by a colon.
        assertTrue(texts(menu).contains("阿宁:同干皮，已经下单了！"));

        // Reply opens the publish screen and passes main_id and type through unchanged.
        click(menu.findViewById(R.id.reply_content));
        Intent publish = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommentPublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(901, publish.getIntExtra("main_id", -1));
        assertEquals(1, publish.getIntExtra("type", -1));

        // Reporting a comment sends type 2, the post id as rp_id and the comment text as reason,
        // then shows a toast.
        click(menu.findViewById(R.id.report_content));
        assertEquals("2", field("api/dynamic/dynamicReport", "type"));
        assertEquals("123", field("api/dynamic/dynamicReport", "rp_id"));
        assertEquals("同干皮，已经下单了！", field("api/dynamic/dynamicReport", "reason"));
        assertTrue(toast(), toast().contains("举报成功!"));
    }

    @Test
    public void moreMenuDeletesOwnPostOrReportsAnother() throws Exception {
        // With delete set to true, the menu offers 删除. That sends dynamicDel, sets RESULT_CODE and
        // finishes.
        CommunityDetailMoreActivity own = start(CommunityDetailMoreActivity.class,
                new Intent().putExtra("dy_id", 123).putExtra("title", "干皮救星").putExtra("delete", true));
        click(find(own, "删除"));
        assertEquals("123", field("api/dynamic/dynamicDel", "dy_id"));
        assertEquals(CommunityDetailMoreActivity.RESULT_CODE, shadowOf(own).getResultCode());
        assertTrue(own.isFinishing());

        CommunityDetailMoreActivity other = start(CommunityDetailMoreActivity.class,
                new Intent().putExtra("dy_id", 124).putExtra("title", "通勤妆"));
        // Without the delete extra, report sends type 1 with the title as reason. The delete count
        // stays at the 1 sent by the first menu.
        click(other.findViewById(R.id.report_content));
        assertEquals("1", field("api/dynamic/dynamicReport", "type"));
        assertEquals("通勤妆", field("api/dynamic/dynamicReport", "reason"));
        assertEquals(1, sent("api/dynamic/dynamicDel").size());
    }

    @Test
    public void tagSearchListsPostsAndTakesBackALikeChange() throws Exception {
        CommunitySearchActivity search = start(CommunitySearchActivity.class,
                new Intent().putExtra("tag_id", 2).putExtra("title", "护肤"));
        // The tag search sends the tag id, with the title as data, and shows the like count in the
        // " 等 36 人赞过" form.
        assertEquals("2", field("api/dynamic/searchDynamic", "tag_id"));
        assertEquals("护肤", field("api/dynamic/searchDynamic", "data"));
        assertTrue(texts(search).toString(), texts(search).containsAll(Arrays.asList("护肤", "干皮救星！玫瑰面霜一周使用感", " 等 36 人赞过")));

        // A like change from the detail is fed back through onActivityResult with request code
        // 1433. like_status 0 for position 0 takes one like off that row, from 36 to 35.
        search.onActivityResult(1433, CommunityDetailsActivity.RESULT_CODE,
                new Intent().putExtra("position", 0).putExtra("like_status", 0));
        settle();
        assertTrue(texts(search).toString(), texts(search).contains(" 等 35 人赞过"));
    }
}
