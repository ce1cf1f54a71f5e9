/*
 * Drives the order centre, logistics, after-sales list, after-sales details and refund application
 * screens under Robolectric against the ShopServer test application. Each test checks the request
 * bodies recorded for each endpoint and the screens, toasts and intents that follow. Every test
 * starts logged in, opens a screen with start(), and reaches order rows through shownOrderList()
 * and row(). The very tall screen qualifier matters to those lookups:
 * findViewHolderForAdapterPosition returns null for a row that is not laid out, so every row a
 * test touches must fit on screen.
 */
package com.cm.shop.mine.activity;

import static com.cm.shop.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.cm.shop.R;
import com.cm.shop.order.activitys.OrderDetailActivity;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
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

/** Order centre tabs and order actions, logistics, and after-sales: list, details, apply for a refund. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = ShopServer.App.class, qualifiers = "w360dp-h6000dp")
public class OrderCenterJobsTest {

    /**
     * Runs before each test, so every screen here opens with a logged-in session.
     */
    @Before
    public void loggedIn() {
        login();
    }

    /**
     * Returns the item view at an adapter position. A position that is not laid out gives a null
     * holder, so this throws NullPointerException rather than returning null.
     */
    private static View row(BaseRecyclerView list, int position) {
        return list.getRecyclerView().findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Among the centre's fragments, keeps the first that is both visible and flagged user-visible,
     * which is the page currently shown, and returns its order_rv list. get() throws
     * NoSuchElementException when no fragment qualifies.
     */
    private static BaseRecyclerView shownOrderList(OrderCenterActivity centre) {
        View page = centre.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isVisible() && f.getUserVisibleHint()).findFirst().get().getView();
        return page.findViewById(R.id.order_rv);
    }

    @Test
    public void orderCentreOpensOnTheAskedTabAndLoadsEachTab() throws Exception {
        // The type extra chooses the starting tab: 'WAITPAY' must select that tab and be sent as
        // the list type, with page 1 of 20 requested.
        OrderCenterActivity centre = start(OrderCenterActivity.class, new Intent().putExtra("type", "WAITPAY"));
        TabLayout tabs = centre.findViewById(R.id.tl);
        assertEquals("待支付", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // The recorded orderList bodies are the failure message, so a mismatch prints every
        // request that was sent.
        assertTrue(sent("order/order/orderList").toString(),
                wasSent("order/order/orderList", "{type:'WAITPAY',page:'1',per_page:'20',is_show_page:'1'}"));
        assertTrue(texts(shownOrderList(centre)).contains("订单编号：202103140922001379"));

        // Tab index 5 is expected to request type 'FINISH'. Selecting it must issue a fresh
        // first-page request rather than reuse the earlier list.
        tabs.getTabAt(5).select();
        settle();
        assertTrue(wasSent("order/order/orderList", "{type:'FINISH',page:'1',per_page:'20',is_show_page:'1'}"));

        // Each order row nests its own goods list (item_order_rv). The click goes to the first
        // goods row inside it, and that is what opens the order detail.
        RecyclerView goods = row(shownOrderList(centre), 0).findViewById(R.id.item_order_rv);
        click(goods.findViewHolderForAdapterPosition(0).itemView);
        Intent detail = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The order id travels as a String and type as an int. The -1 default makes a missing type
        // extra fail instead of passing as 0.
        assertEquals("1377", detail.getStringExtra("order_id"));
        assertEquals(0, detail.getIntExtra("type", -1));
    }

    @Test
    public void orderButtonsConfirmTrackRemindCancelAndPay() throws Exception {
        // With type 'ALL', rows 0, 1 and 2 hold orders 1377, 1378 and 1379, and each row shows the
        // buttons for its own state.
        OrderCenterActivity centre = start(OrderCenterActivity.class, new Intent().putExtra("type", "ALL"));
        BaseRecyclerView list = shownOrderList(centre);
        // Baseline count of list requests, so that the reload after confirming can be measured as
        // exactly one more.
        int loads = sent("order/order/orderList").size();

        click(find(row(list, 0), "确认收货"));
        assertSent("order/order/confirmOrder", "{order_id:'1377'}");
        // Confirming receipt sends confirmOrder and then reloads the list once, giving loads + 1
        // orderList requests in total.
        assertEquals(loads + 1, sent("order/order/orderList").size());

        click(find(row(list, 0), "查看物流"));
        Intent logistics = nextStarted();
        assertEquals(LogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals("1377", logistics.getStringExtra("order_id"));

        click(find(row(list, 1), "提醒发货"));
        assertSent("order/order/urgeDelivery", "{order_id:'1378'}");
        assertEquals("已收到您的反馈", toast());

        // Cancelling goes through a confirmation dialog, and cancelOrder is sent only after the
        // dialog is confirmed.
        click(find(row(list, 2), "取消订单"));
        clickInDialog("确定");
        assertSent("order/order/cancelOrder", "{order_id:'1379'}");

        click(find(row(list, 2), "去支付"));
        // Paying hands over to ToPayActivity with TYPE_ORDER_CENTER and the order id as a String.
        Intent pay = nextStarted();
        assertEquals(ToPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(ToPayActivity.TYPE_ORDER_CENTER, pay.getIntExtra("type", -1));
        assertEquals("1379", pay.getStringExtra("order_id"));
    }

    @Test
    public void orderListFailureIsShownToTheUser() throws Exception {
        // The failure is registered before the screen starts, so the very first list load gets
        // status 500 and its message must reach the user as a toast.
        ShopServer.running.fail("order/order/orderList", 500, "订单服务繁忙");
        start(OrderCenterActivity.class, new Intent().putExtra("type", "ALL"));
        assertEquals("订单服务繁忙", toast());
    }

    @Test
    public void logisticsShowsTheWaybillAndRouteAndCopiesTheNumber() throws Exception {
        LogisticsActivity logistics = start(LogisticsActivity.class, new Intent().putExtra("order_id", "1377"));
        // The route request is sent as soon as the screen opens with an order id. The texts check
        // then covers the waybill number and route steps from the response.
        assertSent("order/order/expressRoute", "{order_id:'1377'}");
        assertTrue(texts(logistics).toString(), texts(logistics).containsAll(java.util.List.of(
                "物流信息", "SF1300000013771", "顺丰速运已收取快件", "已签收，签收人：本人", "已揽件")));
        // The copy button must place the waybill number as the first item of the primary clip and
        // confirm with a toast.
        click(logistics.findViewById(R.id.logistics_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1300000013771", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());

        // With no order_id the screen toasts, finishes itself and sends no route request. The
        // count of 1 is the earlier screen's request alone.
        LogisticsActivity noOrder = start(LogisticsActivity.class, new Intent());
        assertEquals("参数有误!", toast());
        assertTrue(noOrder.isFinishing());
        assertEquals(1, sent("order/order/expressRoute").size());
    }

    @Test
    public void afterSalesListOpensTheDetailsOfARecord() throws Exception {
        OrderReturnActivity returns = start(OrderReturnActivity.class);
        // The after-sales list asks only for page '1' on open.
        assertSent("order/order/returnGoodsList", "{page:'1'}");
        BaseRecyclerView list = returns.findViewById(R.id.order_rv);
        assertTrue(texts(returns).toString(), texts(returns).containsAll(java.util.List.of(
                "售后", "订单编号：202103101208001377", "¥318.00", "氨基酸温和洁面乳 120g")));
        // order_btn_view on the first record opens the details screen, which loads record 4401.
        // startNext is given the expected class, and its result is cast to it.
        click(row(list, 0).findViewById(R.id.order_btn_view));
        AfterDetailsActivity details = (AfterDetailsActivity) startNext(AfterDetailsActivity.class);
        assertSent("order/order/returnGoodsInfo", "{id:'4401'}");
        assertTrue(texts(details).toString(), texts(details).containsAll(java.util.List.of(
                "售后详情", "丝绒哑光口红", "审核中", "退单金额：¥318.00", "退款原因：不想要了", "订单编号：202103101208001377")));
    }

    @Test
    public void refundNeedsAReasonAndAWaybillThenOpensItsDetails() throws Exception {
        // rec_id and order_sn go in as ints, yet the page request must send rec_id as the string
        // '3101'.
        ApplyRefundActivity apply = start(ApplyRefundActivity.class,
                new Intent().putExtra("rec_id", 3101).putExtra("order_sn", 1377).putExtra("position", 0));
        assertSent("order/order/returnGoodsPage", "{rec_id:'3101'}");
        assertTrue(texts(apply).toString(), texts(apply).containsAll(java.util.List.of("申请退款", "丝绒哑光口红", "¥318.00", "数量：2")));

        // Submitting with no reason chosen is refused with a toast before anything is sent.
        click(apply.findViewById(R.id.apply_refund_submit));
        assertEquals("请选择退款原因", toast());
        click(apply.findViewById(R.id.apply_refund_why_select));
        // The reason selector opens a dialog holding a NumberPicker. findOf digs it out of the
        // dialog's view tree, and value 2 is chosen. After confirming, that reason is the one the
        // later submit body carries.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) findOf(picker, NumberPicker.class)).setValue(2);
        clickInDialog("确定");
        // With a reason but no waybill, the second check refuses. Neither refusal may reach
        // submitReturnGoods.
        click(apply.findViewById(R.id.apply_refund_submit));
        assertEquals("请填写物流单号", toast());
        assertTrue(sent("order/order/submitReturnGoods").isEmpty());

        ((EditText) apply.findViewById(R.id.returun_logistics_id)).setText(" SF2000000001 ");
        ((EditText) apply.findViewById(R.id.apply_refund_explain)).setText("外盒压坏");
        // The waybill was typed with surrounding spaces and must be sent trimmed. goods_num '2'
        // matches the quantity shown, and imgs is empty because no photo was added.
        click(apply.findViewById(R.id.apply_refund_submit));
        assertSent("order/order/submitReturnGoods", "{rec_id:'3101',reason:'收到商品破损',imgs:'',describe:'外盒压坏',"
                + "goods_num:'2',type:'1',is_receive:'1',express_number:'SF2000000001'}");
        // Success opens the details for the returned record 4401 as an int, sets RESULT_CODE for
        // the caller, and finishes the screen.
        Intent details = nextStarted();
        assertEquals(AfterDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(4401, details.getIntExtra("id", -1));
        assertEquals(ApplyRefundActivity.RESULT_CODE, shadowOf(apply).getResultCode());
        assertTrue(apply.isFinishing());
    }

    /**
     * Depth-first, pre-order search that returns the first view of the given type, the root itself
     * included. It returns null when none exists, and the caller's cast then passes null on to
     * setValue.
     */
    private static View findOf(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = findOf(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
