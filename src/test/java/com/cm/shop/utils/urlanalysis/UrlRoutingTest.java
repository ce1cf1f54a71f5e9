/*
 * Routes link strings from the main screen and checks the screen each one starts, with
 * ShopServer's app as the application. Each route call drops the last started intent, routes one
 * link, calls settle and returns the intent that link caused, or null when none started. The cases
 * cover plain module links, percent-encoded links under the API base URL, links that need login,
 * full web addresses and tab links. Encrypted deep links delivered to MainActivity at launch and
 * through a new intent are covered too. Login state is stored, so each test sets it first.
 */
package com.cm.shop.utils.urlanalysis;

import static com.cm.shop.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;

import com.cm.shop.MainActivity;
import com.cm.shop.R;
import com.cm.shop.classfy.activity.ClassfySortActivity;
import com.cm.shop.constants.UCS;
import com.cm.shop.framwork.api.DesUtils;
import com.cm.shop.goods.activity.GoodsActivity;
import com.cm.shop.index.activity.ForNewListActivity;
import com.cm.shop.mine.activity.MyCouponActivity;
import com.cm.shop.mine.activity.WebUrlactivity;
import com.cm.shop.oneLogin.LoginTransitActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.net.URLEncoder;

import server.ShopServer;

/**
 * The app's link routing (CheckUrlUtils parses, MatchingUrlUtils picks the screen), as the home
 * page's banners and icons use it: MatchingUrlUtils.startActivity(context, module).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class)
public class UrlRoutingTest {

    /** Logged out again: blankj's SPUtils may carry what a test stored to later test classes. */
    @After
    public void loggedOut() {
        logout();
    }

    private static Intent route(MainActivity from, String url) throws InterruptedException {
        // The dropped result clears any intent an earlier step started, so the intent returned
        // below can only come from this link.
        nextStarted();
        MatchingUrlUtils.startActivity(from, url);
        // Routing may post work to the paused main looper; settling first lets the screen start
        // before it is read.
        settle();
        return nextStarted();
    }

    @Test
    public void linksOpenTheirScreenWithTheirParametersAsExtras() throws Exception {
        // Starts logged out so links that need login go to the login transit screen.
        logout();
        MainActivity main = start(MainActivity.class);

        Intent goods = route(main, "goods?goods_id=1001&item_id=0");
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1001", goods.getStringExtra("goods_id"));
        assertEquals("0", goods.getStringExtra("item_id"));

        // The path and query are percent-encoded behind the base URL, yet the link still routes by
        // module, and the title extra comes back decoded.
        Intent brand = route(main, UCS.BASE_URL + "goods_list%3Fbrand_id%3D11%26title%3D%E8%8A%B1%E9%97%B4%E9%9B%86");
        assertEquals(ClassfySortActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("11", brand.getStringExtra("brand_id"));
        assertEquals("花间集", brand.getStringExtra("title"));

        // While logged out, both coupon and need_login=1 send the user to login transit with the
        // whole original link as url; coupon also carries type 3.
        Intent login = route(main, "coupon");
        assertEquals(LoginTransitActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("coupon", login.getStringExtra("url"));
        assertEquals(3, login.getIntExtra("type", 0));
        login = route(main, "goods?goods_id=1001&need_login=1");
        assertEquals(LoginTransitActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("goods?goods_id=1001&need_login=1", login.getStringExtra("url"));

        // After login, the same coupon link goes straight to the coupon screen.
        login();
        assertEquals(MyCouponActivity.class.getName(), route(main, "coupon").getComponent().getClassName());

        // A full web address opens the web screen with the address passed through unchanged.
        Intent web = route(main, "https://h5.mall.example/activity/1");
        assertEquals(WebUrlactivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.mall.example/activity/1", web.getStringExtra("url"));

        // Neither cart nor an empty link starts any screen.
        assertNull(route(main, "cart"));
        assertNull(route(main, ""));
    }

    @Test
    public void aTabLinkWithoutATypeOpensTheHomeTabAndShareLinksWithoutParametersDoNothing() throws Exception {
        freshStart();
        MainActivity main = start(MainActivity.class);
        // Switches to the category tab first, so the next check can see the tab link bring back
        // home.
        click(main, R.id.rb_classfy);

        // A tabbar link with no type starts nothing; it shows the home fragment and hides the
        // category one.
        assertNull(route(main, "tabbar?from=push"));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("index_fragment").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("classfy_fragment").isVisible());

        // shareapp and mini links with no parameters start nothing.
        assertNull(route(main, "shareapp"));
        assertNull(route(main, "mini"));
    }

    private static Intent link(String module) throws Exception {
        // Builds the intent as a deep link arrives from outside: the module is encrypted with
        // JMLinkEncrypt, then URL-encoded into the module query parameter.
        String encoded = URLEncoder.encode(DesUtils.JMLinkEncrypt(module), "UTF-8");
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/AA06?module=" + encoded));
    }

    @Test
    public void aLinkThatArrivesWhileTheAppIsOpenIsTheOneRouted() throws Exception {
        logout();
        // The link in the launch intent is routed when the activity starts.
        ActivityController<MainActivity> main = open(MainActivity.class, link("goods?goods_id=2468"));
        assertEquals("2468", nextStarted().getStringExtra("goods_id"));

        // A second link reaches the running activity through onNewIntent, and that link is the one
        // routed, not the launch link again.
        main.newIntent(link("for_new"));
        settle();
        assertEquals(ForNewListActivity.class.getName(), nextScreen());
    }
}
