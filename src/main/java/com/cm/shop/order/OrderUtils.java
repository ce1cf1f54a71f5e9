/*
 * Routes an order type code, one of the constants on OrderBaseActivity, to the activity that
 * handles it. getOrderClass only resolves the class. startOrder builds an Intent for the same
 * mapping, stores the type and any string key/value extras, then starts the screen, either plainly
 * or for a result. OPEN_TEAM and ADD_TEAM both lead to OrderOpenTeamActivity. That screen tells
 * the two apart through its state field and reads found_id only for ADD_TEAM.
 */
package com.cm.shop.order;

import android.content.Intent;

import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.order.activitys.OrderBuyNowActivity;
import com.cm.shop.order.activitys.OrderDetailActivity;
import com.cm.shop.order.activitys.OrderIntegralDetailActivity;
import com.cm.shop.order.activitys.OrderIntegralPayActivity;
import com.cm.shop.order.activitys.OrderOpenTeamActivity;
import com.cm.shop.order.activitys.OrderPayActivity;
import com.cm.shop.order.activitys.OrderPresellDetailActivity;
import com.cm.shop.order.activitys.OrderPresellPayActivity;
import com.cm.shop.order.activitys.OrderTeamDetailActivity;

/**
 * 订单跳转页面
 */
public class OrderUtils {
    /**
     * 获取订单类
     *
     * @param type
     * @return
     */
    public static Class getOrderClass(int type) {
        // Any type not matched below, DETAIL included, drops out of the switch to the
        // OrderDetailActivity default at the end.
        switch (type) {
            case OrderBaseActivity.BUY_NOW:/*普通直接购买*/
                return OrderBuyNowActivity.class;
            case OrderBaseActivity.PAY:/*默认订单*/
                return OrderPayActivity.class;
            case OrderBaseActivity.INTEGRAL_PAY:/*积分商品提交订单页*/
                return OrderIntegralPayActivity.class;
            case OrderBaseActivity.INTEGRAL_DETAIL:/*积分订单详情页*/
                return OrderIntegralDetailActivity.class;
            case OrderBaseActivity.OPEN_TEAM:/*发起拼团*/
                return OrderOpenTeamActivity.class;
            case OrderBaseActivity.TEAM_DETAIL:/*邀请拼团详情页*/
                return OrderTeamDetailActivity.class;
            // Shares the open-team screen with OPEN_TEAM rather than having its own activity.
            case OrderBaseActivity.ADD_TEAM:/*参与拼团*/
                return OrderOpenTeamActivity.class;
            case OrderBaseActivity.PRESELL_PAY:/*预售购买跳转支付*/
                return OrderPresellPayActivity.class;
            case OrderBaseActivity.PRESELL_DETAILS:/*预售详情页*/
                return OrderPresellDetailActivity.class;

        }
        /*默认详情页*/
        return OrderDetailActivity.class;
    }

    /**
     * 启动
     *
     * @param content
     * @param type     订单启动类
     * @param keyValue 键值对
     */
    public static void startOrder(BaseActivity content, int type, String... keyValue) {
        // -1 is the sentinel for no request code, so this overload always ends in a plain
        // startActivity.
        startOrder(content, type, -1, keyValue);
    }

    /**
     * 启动
     *
     * @param content
     * @param type     订单启动类
     * @param keyValue 键值对
     */
    public static void startOrder(BaseActivity content, int type, int requestCode, String... keyValue) {
        Intent intent = new Intent();
        // Mirrors getOrderClass, except that DETAIL is handled by an explicit case here rather
        // than by a default.
        switch (type) {
            case OrderBaseActivity.DETAIL:/*默认详情页*/
                intent.setClass(content, OrderDetailActivity.class);
                break;
            case OrderBaseActivity.BUY_NOW:/*普通直接购买*/
                intent.setClass(content, OrderBuyNowActivity.class);
                break;
            case OrderBaseActivity.PAY:/*默认订单*/
                intent.setClass(content, OrderPayActivity.class);
                break;
            case OrderBaseActivity.INTEGRAL_PAY:/*积分商品提交订单页*/
                intent.setClass(content, OrderIntegralPayActivity.class);
                break;
            case OrderBaseActivity.INTEGRAL_DETAIL:/*积分订单详情页*/
                intent.setClass(content, OrderIntegralDetailActivity.class);
                break;
            case OrderBaseActivity.OPEN_TEAM:/*发起拼团*/
                intent.setClass(content, OrderOpenTeamActivity.class);
                break;
            case OrderBaseActivity.TEAM_DETAIL:/*邀请拼团详情页*/
                intent.setClass(content, OrderTeamDetailActivity.class);
                break;
            case OrderBaseActivity.ADD_TEAM:/*参与拼团*/
                intent.setClass(content, OrderOpenTeamActivity.class);
                break;
            case OrderBaseActivity.PRESELL_PAY:/*预售购买跳转支付*/
                intent.setClass(content, OrderPresellPayActivity.class);
                break;
            case OrderBaseActivity.PRESELL_DETAILS:/*预售详情页*/
                intent.setClass(content, OrderPresellDetailActivity.class);
                break;
        }
        // The type is always attached, so the target screen can tell which flow opened it even
        // when one activity serves two types.
        intent.putExtra("type", type);
        // keyValue is read as alternating key, value pairs. For example, ("order_id", "42") puts
        // the extra order_id = "42". Only even indexes start a pair, so callers must pass an even
        // count; an odd count makes keyValue[i + 1] run past the end and throw.
        for (int i = 0; i < keyValue.length; i++) {
            if (i % 2 == 0) {
                intent.putExtra(keyValue[i], keyValue[i + 1]);
            }
        }
        // A requestCode of -1 means no result is expected; any other value, including 0, uses
        // startActivityForResult.
        if (requestCode != -1)
            content.startActivityForResult(intent, requestCode);
        else
            content.startActivity(intent);
    }

}
