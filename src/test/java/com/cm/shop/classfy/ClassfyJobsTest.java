/*
 * Drives the category tab, the brand page and the goods list they open as real Robolectric screens
 * backed by ShopServer, and checks both what is shown and what each request sent. Every test
 * starts and ends logged out. The Screens helpers open screens, press views by id or by visible
 * text, pop the next started Intent and read back the fields sent to a path, in order. The main
 * looper is paused, so queued work only runs when a helper settles it. The 3000dp-tall screen
 * qualifier lets long pages lay out more rows without scrolling.
 */
package com.cm.shop.classfy;

import static com.cm.shop.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.cm.shop.MainActivity;
import com.cm.shop.R;
import com.cm.shop.classfy.activity.ClassfySortActivity;
import com.cm.shop.goods.activity.GoodsActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import server.ShopServer;

/**
 * Categories and brands (the 分类 tab: ClassfyFragment with a page per category and the brand page)
 * and the goods list they open (ClassfySortActivity) with its sort bar.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class, qualifiers = "w360dp-h3000dp")
public class ClassfyJobsTest {

    /** Logged out again: blankj's SPUtils may carry what a test stored to later test classes. */
    @After
    public void loggedOut() {
        logout();
    }

    /**
     * Starting logged out means the category screens are tested as a guest, whatever the previous
     * test stored.
     */
    @Before
    public void guest() {
        logout();
    }

    @Test
    public void categoryTabsListSubCategoriesThatOpenTheirGoods() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.rb_classfy));

        // Opening the tab must ask for the category list exactly once, so a second request on the
        // same tab switch fails here.
        assertEquals(1, sentFields("goods/goods/categoryList").size());
        List<String> texts = texts(main);
        // Top category names, the brand tab and the sub-categories of the first category all show
        // together, so the first page's sub-categories are already loaded with the tab.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("护肤", "彩妆", "香氛", "身体护理", "品牌", "面霜", "精华")));
        tap(main.getWindow().getDecorView(), "面霜");
        Intent list = nextStarted();
        assertEquals(ClassfySortActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("面霜", list.getStringExtra("title"));
        // type 2 with the sub-category id 101 in "id" is what the goods list later sends as cat_id
        // 101, as the sort-bar test shows.
        assertEquals(2, list.getIntExtra("type", 0));
        assertEquals(101, list.getIntExtra("id", 0));
    }

    @Test
    public void categoryPagesComeBackWhenTheSystemRecreatesTheScreen() throws Exception {
        ActivityController<MainActivity> controller = open(MainActivity.class, null);
        click(controller.get().findViewById(R.id.rb_classfy));
        // recreate destroys and rebuilds the activity as the system does, so the category pages
        // must come back filled for the tap below to find 面霜.
        controller.recreate();
        settle();
        MainActivity main = controller.get();
        click(main.findViewById(R.id.rb_classfy));
        tap(main.getWindow().getDecorView(), "面霜");
        Intent list = nextStarted();
        assertEquals(ClassfySortActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(101, list.getIntExtra("id", 0));
    }

    @Test
    public void brandPageGroupsBrandsByLetterAndOpensABrandsGoods() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.rb_classfy));
        tap(main.getWindow().getDecorView(), "品牌");

        assertEquals(1, sentFields("goods/goods/brandList").size());
        List<String> texts = texts(main);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("A", "AOKI", "青木", "X", "XUEYU", "雪域")));
        tap(main.getWindow().getDecorView(), "雪域");
        Intent list = nextStarted();
        assertEquals(ClassfySortActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("雪域", list.getStringExtra("title"));
        // The brand id travels as the String extra "brand_id", while a sub-category id travels as
        // the int extra "id".
        assertEquals("12", list.getStringExtra("brand_id"));
    }

    @Test
    public void sortBarAsksForEachOrderOnceAndPriceTurnsAround() throws Exception {
        // start takes the extras as name/value pairs, here the same three that a sub-category tap
        // sends.
        ClassfySortActivity list = start(ClassfySortActivity.class, "title", "面霜", "type", 2, "id", 101);
        View screen = list.getWindow().getDecorView();
        assertTrue(texts(list).containsAll(Arrays.asList("面霜", "玫瑰保湿面霜 50ml", "HUAJIANJI", "¥299.00")));

        click(list.findViewById(R.id.classfy_sort_navigation_price_ll));
        click(list.findViewById(R.id.classfy_sort_navigation_price_ll));
        click(list.findViewById(R.id.classfy_sort_navigation_sales));
        click(list.findViewById(R.id.classfy_sort_navigation_sales));
        // The four clicks give four requests after the first load: the default order, then price
        // descending, then price ascending. The first sales click sends sales_sum descending and
        // the second sends nothing, so the count stays at four.
        String[][] orders = {{"sort", "desc"}, {"shop_price", "desc"}, {"shop_price", "asc"}, {"sales_sum", "desc"}};
        assertEquals(orders.length, sentFields("goods/goods/goodsList").size());
        for (int i = 0; i < orders.length; i++) {
            // Each request keeps page 1, cat_id 101 and no brand, origin or search filter; only
            // sort and sort_asc change from one to the next.
            assertEquals(fields("page", "1", "cat_id", "101", "brand_id", "0", "made_in_id", "0",
                    "sort", orders[i][0], "sort_asc", orders[i][1], "search", ""), sentFields("goods/goods/goodsList").get(i));
        }

        tap(screen, "冰川补水精华液 30ml");
        Intent goods = nextStarted();
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1002", goods.getStringExtra("goods_id"));
    }

    @Test
    public void listFiltersByTheBrandOrTheSearchItWasOpenedWith() throws Exception {
        // Both screens send their first list request on start, so the log holds the brand request
        // first and the search request second.
        start(ClassfySortActivity.class, "title", "雪域", "brand_id", "12");
        start(ClassfySortActivity.class, "title", "商品列表", "search", "口红");

        List<?> asked = sentFields("goods/goods/goodsList");
        // A screen opened without "id" sends cat_id 0, and one opened without "search" sends an
        // empty search, alongside the default order sort/desc.
        assertEquals(fields("page", "1", "cat_id", "0", "brand_id", "12", "made_in_id", "0",
                "sort", "sort", "sort_asc", "desc", "search", ""), asked.get(0));
        assertEquals(fields("page", "1", "cat_id", "0", "brand_id", "0", "made_in_id", "0",
                "sort", "sort", "sort_asc", "desc", "search", "口红"), asked.get(1));
    }
}
