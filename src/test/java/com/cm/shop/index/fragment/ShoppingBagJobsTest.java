package com.cm.shop.index.fragment;

import static com.cm.shop.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cm.shop.MainActivity;
import com.cm.shop.R;
import com.cm.shop.goods.activity.GoodsActivity;
import com.cm.shop.goods.activity.ShoppingBagsActivity;
import com.cm.shop.order.activitys.OrderPayActivity;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import server.ShopServer;

/** The shopping bag tab: list, select, change count, delete, settle. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class, qualifiers = "w360dp-h6000dp")
public class ShoppingBagJobsTest {

    private View bag;

    @Before
    public void loggedIn() {
        login();
    }

    private void openBagTab() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.rb_community));
        bag = main.getSupportFragmentManager().findFragmentByTag("shoppingbags_fragment").getView();
    }

    private View row(int position) {
        RecyclerView rv = ((BaseRecyclerView) bag.findViewById(R.id.shopping_bag_rv)).getRecyclerView();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void bagListsSelectsCountsDeletesAndSettles() throws Exception {
        openBagTab();
        List<String> shown = texts(bag);
        assertTrue(shown.toString(), shown.contains("丝绒哑光口红"));
        assertTrue(shown.toString(), shown.contains("白茶清新淡香水 50ml"));
        assertTrue(shown.toString(), shown.contains("¥736.00"));
        assertSent("cart/cart/cartList", "{\"page\":\"1\",\"per_page\":\"9999\"}");

        click(row(0).findViewById(R.id.content));
        Intent goods = nextStarted();
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1001", goods.getStringExtra("goods_id"));

        click(row(0).findViewById(R.id.item_shopping_bags_select));
        assertSent("cart/cart/setSelected", "{\"cart_ids\":\"9001\",\"handle\":\"cancel\"}");

        click(row(1).findViewById(R.id.item_shopping_bags_add));
        assertSent("cart/cart/changeNum", "{\"cart_id\":\"9002\",\"goods_num\":\"3\"}");
        click(row(0).findViewById(R.id.item_shopping_bags_reduce));
        assertEquals(1, sent("cart/cart/changeNum").size());

        click(row(2).findViewById(R.id.delet));
        assertSent("cart/cart/deleteCart", "{\"cart_ids\":\"9003\"}");
        click(bag.findViewById(R.id.tv_clear_lose));
        assertSent("cart/cart/deleteCart", "{\"cart_ids\":\"9004\"}");
        assertTrue(texts(bag).toString(), !texts(bag).contains("白茶清新淡香水 50ml"));

        click(bag.findViewById(R.id.shopping_bag_settlement));
        Intent order = nextStarted();
        assertEquals(OrderPayActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(2, order.getIntExtra("type", -1));
        assertEquals("9001,9002,9003", order.getStringExtra("cart_ids"));
    }

    @Test
    public void settlingWithNothingChosenIsRefused() throws Exception {
        openBagTab();
        ShopServer.running.fail("cart/cart/cartList", 500, "购物车加载失败");
        click(bag.findViewById(R.id.shopping_bag_check_click));
        assertSent("cart/cart/setSelected", "{cart_ids:'9001,9002,9003',handle:'cancel'}");
        assertEquals("购物车加载失败", toast());
        click(bag.findViewById(R.id.shopping_bag_settlement));
        assertEquals("请选择您要购买的商品~", toast());
        assertNull(nextStarted());
    }

    @Test
    public void aBagThatCannotBeLoadedOffersToReload() throws Exception {
        ShopServer.running.fail("cart/cart/cartList", 500, "购物车加载失败");
        openBagTab();
        assertEquals("购物车加载失败", toast());
        assertTrue(texts(bag).toString(), texts(bag).contains("加载失败"));
        click(find(bag, "重新加载"));
        assertEquals(2, sent("cart/cart/cartList").size());
    }

    @Test
    public void bagScreenFromGoodsDetailListsAndSettlesTheBag() throws Exception {
        ShoppingBagsActivity screen = start(ShoppingBagsActivity.class);
        assertTrue(texts(screen).toString(), texts(screen).containsAll(List.of("购物袋", "玫瑰保湿面霜 50ml", "¥736.00")));
        click(screen.findViewById(R.id.shopping_bag_settlement));
        Intent order = nextStarted();
        assertEquals(OrderPayActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("9001,9002,9003", order.getStringExtra("cart_ids"));
    }
}
