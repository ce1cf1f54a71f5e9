/*
 * Tests the goods search screen, logged out and with recent searches cleared before and after each
 * test. The search helper types into the search field, fires the send action, settles and returns
 * the intent then started, or null when none was. Recent searches are read back by starting a
 * fresh SearchActivity, so they must carry over from one screen to the next through the stored
 * recent-search JSON.
 */
package com.cm.shop.community;

import static com.cm.shop.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cm.shop.R;
import com.cm.shop.classfy.activity.ClassfySortActivity;
import com.cm.shop.community.activity.SearchActivity;
import com.cm.shop.utils.UserInforSPUtils;

import java.util.Arrays;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import server.ShopServer;

/**
 * Goods search (SearchActivity, opened from the home page's search bar): hot keywords from the
 * server, typed keywords, the goods list it opens and the recent searches it keeps.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class)
public class GoodsSearchTest {

    /** Logged out again: blankj's SPUtils may carry what a test stored to later test classes. */
    @After
    public void loggedOut() {
        logout();
        UserInforSPUtils.putRecentSearchJson("");
    }

    @Before
    public void noRecentSearches() {
        logout();
        // Storing an empty value clears the recent searches so the recent list starts empty.
        UserInforSPUtils.putRecentSearchJson("");
    }

    private static Intent search(SearchActivity search, String typed) throws InterruptedException {
        EditText input = search.findViewById(R.id.search_et);
        input.setText(typed);
        // Sending through the editor action is what submits the keyword; settle lets the resulting
        // work run before the intent is read.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
        return nextStarted();
    }

    @Test
    public void keywordsOpenTheGoodsListAndTheLatestLeadsTheRecentSearches() throws Exception {
        SearchActivity search = start(SearchActivity.class);
        // Hot keywords are fetched once and shown in the order the server gave.
        assertEquals(1, sentFields("goods/history/hotSearch").size());
        assertEquals(Arrays.asList("面霜", "口红", "精华", "香水", "面膜"), texts(search.findViewById(R.id.search_hot_fl)));

        tap(search.findViewById(R.id.search_hot_fl), "口红");
        Intent list = nextStarted();
        assertEquals(ClassfySortActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("商品列表", list.getStringExtra("title"));
        assertEquals("口红", list.getStringExtra("search"));

        // Surrounding spaces are trimmed before searching, so " 香水 " searches 香水.
        assertEquals("香水", search(search, " 香水 ").getStringExtra("search"));
        assertEquals("口红", search(search, "口红").getStringExtra("search"));

        SearchActivity again = start(SearchActivity.class);
        // Each keyword appears once, latest first: 口红 was searched after 香水, so it leads.
        assertEquals(Arrays.asList("口红", "香水"), texts(again.findViewById(R.id.search_recent_fl)));
        tap(again.findViewById(R.id.search_recent_fl), "香水");
        assertEquals("香水", nextStarted().getStringExtra("search"));
    }

    @Test
    public void emptyKeywordIsRefusedAndClearingForgetsTheRecentSearches() throws Exception {
        SearchActivity search = start(SearchActivity.class);

        // A keyword of only spaces counts as empty. No activity starts, so search returns null,
        // and a toast asks for input.
        assertNull(search(search, "   "));
        assertEquals("请输入搜索内容", toast());

        search(search, "面膜");
        // Clearing empties the list on this screen and in storage, as a freshly started screen
        // shows.
        click(search.findViewById(R.id.search_clear));
        assertTrue(texts(search.findViewById(R.id.search_recent_fl)).isEmpty());
        assertTrue(texts(start(SearchActivity.class).findViewById(R.id.search_recent_fl)).isEmpty());
    }
}
