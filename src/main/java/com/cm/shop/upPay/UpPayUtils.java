/*
 * Places shop orders and pays them through the UnionPay wallet. Each of the three submit methods
 * sends the order through ApiUtils with a fixed order type (4 general, 8 team, 12 presale). On
 * success it hands the new order id to createPayOrderUnionpay, which requests a signed payment
 * string and launches the wallet. createPayOrderUnionpay stores the order id, type and gift flag
 * in fields and saves the id, type and order number through UserInforSPUtils. onPayResult receives
 * the wallet's result and reads those values back to query the order or to close the ordering
 * screens, so on one instance createPayOrderUnionpay must run before onPayResult.
 */
package com.cm.shop.upPay;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.constants.Toggles;
import com.cm.shop.framwork.base.ActivityManager;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.activity.ToPayActivity;
import com.cm.shop.mine.bean.QueryOrderBean;
import com.cm.shop.order.activitys.OrderBuyNowActivity;
import com.cm.shop.order.activitys.OrderIntegralPayActivity;
import com.cm.shop.order.activitys.OrderOpenTeamActivity;
import com.cm.shop.order.activitys.OrderPayActivity;
import com.cm.shop.order.activitys.OrderPresellPayActivity;
import com.cm.shop.team.TeamDetailActivity;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.wxapi.SubmitOrderBean;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class UpPayUtils {

    /**
     * Wallet mode passed to every startPay and startSEPay call, chosen once per instance from
     * Toggles.isRelease.
     */
    private String mMode = Toggles.isRelease ? "00" : "01"; // 00 生产环境 01 测试环境
    /**
     * Weak, so the helper does not keep the activity alive; once the activity is collected, get()
     * returns null and that null is what the API and wallet calls receive.
     */
    private WeakReference<BaseActivity> mActivityRefer;
    /**
     * Order type of the last payment (4, 8 or 12); onPayResult acts on type 8 only.
     */
    private int mType;
    /**
     * Gift flag of the last payment, always false for type 12; when true, onPayResult neither
     * opens the team page nor shows the query error.
     */
    private boolean isGift;
    /**
     * Order id from the last createPayOrderUnionpay call, used by the order query after a
     * successful payment.
     */
    private String mOrderId;

    /**
     * Holds the activity only through a weak reference, so every later call first has to get() it.
     */
    public UpPayUtils(BaseActivity activity) {
        clearActivityRefer();
        mActivityRefer = new WeakReference<>(activity);

    }

    /**
     * 清除Activity引用
     */
    public void clearActivityRefer() {
        if (mActivityRefer != null) {
            mActivityRefer.clear();
        }
    }



    //统一入口
    public void submitOrder(String address_id, int coupon_id, String goods_id, String item_id, String goods_num, String act, int is_gift, int found_id, String mSeType, String note){
        // is_gift 1 means gift and any other value means not; createPayOrderUnionpay later
        // recomputes the same flag.
        this.isGift = (is_gift == 1);
        // mSeType is not part of the request; it is only carried through to choose how the wallet
        // is launched, while act and found_id go to the server as given.
        ApiUtils.getApiUtils().submitOrder(mActivityRefer.get()
                , address_id
                , coupon_id
                , goods_id
                , item_id
                , goods_num
                , act
                , is_gift
                , found_id
                , note
                , new CallBack<SubmitOrderBean>() {
                    @Override
                    public void onSuccess(SubmitOrderBean response) {
                        super.onSuccess(response);
                        // Type 4 marks a general order; is_gift is forwarded so the gift flag
                        // reaches the payment result handling.
                        createPayOrderUnionpay(response.getResult().getOrder_id(), mSeType, is_gift, 4);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        Tos.showShortToastSafe(msg);
                    }
                });
    }

    /**
     * 拼团订单提交
     */
    public void comfirm_team_order(String address_id,
                                   int coupon_id,
                                   String goods_id,
                                   String item_id,
                                   String goods_num,
                                   int found_id,
                                   String mSeType,
                                   String note) {
        // Team orders always go out as "buy_now" with is_gift 0, so result handling treats them as
        // non-gift.
        ApiUtils.getApiUtils().submitOrder(mActivityRefer.get()
                , address_id
                , coupon_id
                , goods_id
                , item_id
                , goods_num
                , "buy_now"
                , 0
                , found_id
                , note
                , new CallBack<SubmitOrderBean>() {
                    @Override
                    public void onSuccess(SubmitOrderBean response) {
                        super.onSuccess(response);
                        // Type 8 is the only type for which a successful payment opens
                        // TeamDetailActivity.
                        createPayOrderUnionpay(response.getResult().getOrder_id(), mSeType, 0, 8);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        Tos.showShortToastSafe(msg);
                    }
                });
    }

    /**
     *  预售订单提交
     * */
    public void submit_presell_order(int is_gift, String goods_id, String item_id, String goods_num, int coupon_id, String address_id,String mSeType, String note) {
        // found_id is always 0 here.
        ApiUtils.getApiUtils().submitOrder(mActivityRefer.get()
                , address_id
                , coupon_id
                , goods_id
                , item_id
                , goods_num
                , "buy_now"
                , is_gift
                , 0
                , note
                , new CallBack<SubmitOrderBean>() {
                    @Override
                    public void onSuccess(SubmitOrderBean response) {
                        super.onSuccess(response);
                        // Type 12 makes createPayOrderUnionpay clear the gift flag even when
                        // is_gift is 1.
                        createPayOrderUnionpay(response.getResult().getOrder_id(),mSeType,is_gift,12);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        Tos.showShortToastSafe(msg);
                    }
                });
    }



    /**
     * 创建支付订单
     * 商品订单详情商品订单提交后，返回id，去支付
     *
     * @param order_id 订单id
     */
    public void createPayOrderUnionpay(final String order_id, String seType, int is_gift, int type) {
        // 12: 预售订单
        if (type == 12) {
            // Presale payments never count as gifts, whatever is_gift says; every other type is a
            // gift only when is_gift is 1.
            this.isGift = false;
        } else {
            this.isGift = is_gift == 1;
        }
        // Stored before the request so onPayResult can query this order; the order number arrives
        // only in the response and is saved through UserInforSPUtils.
        this.mOrderId = order_id;
        mType = type;
        ApiUtils.getApiUtils().createPayOrderUnionpay(mActivityRefer.get(), order_id, new CallBack<CreatePayOrderUnionpayBean>() {
            @Override
            public void onSuccess(CreatePayOrderUnionpayBean response) {
                super.onSuccess(response);

                //传递订单id
                UserInforSPUtils.putOrderId(order_id);
                //传递订单类型
                UserInforSPUtils.putOrderType(type);
                //传递订单编号
                UserInforSPUtils.putOrderSn(response.getOrder_sn());

                // An empty seType (null or "") launches the plain wallet payment; otherwise
                // startSEPay gets seType as its last argument. Both paths show the same
                // not-installed toast when the wallet is missing or the launch returns -1.
                if (ObjectUtils.isEmpty(seType)) {
                    if (UPPayAssistEx.checkWalletInstalled(mActivityRefer.get())) {
                        if (UPPayAssistEx.startPay(mActivityRefer.get(), null, null,
                                response.getSign_str(), mMode) == -1) {
                            Tos.showShortToastSafe("您还未安装云闪付app");
                        }
                    } else {
                        Tos.showShortToastSafe("您还未安装云闪付app");
                    }
                } else {
                    if (UPPayAssistEx.checkWalletInstalled(mActivityRefer.get())) {
                        // 最后一个参数:seType
                        if (UPPayAssistEx.startSEPay(mActivityRefer.get(), null, null,
                                response.getSign_str(), mMode, seType) == -1) {

                            Tos.showShortToastSafe("您还未安装云闪付app");
                        }
                    } else {
                        Tos.showShortToastSafe("您还未安装云闪付app");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
            }
        });
    }

    /**
     * 支付回调：success 时查询订单状态，fail/cancel 时提示并关闭下单相关页面
     */

    public void onPayResult(String result) {
        // result must be non-null. Only "success", "fail" and "cancel" are handled, in any letter
        // case; any other string does nothing.
        if(result.equalsIgnoreCase("success")) {
            Map<String, Object> map = new HashMap<>();
            map.put("uppay_order_count", 1);
            // Counts one UnionPay order under the analytics event before the server is asked for
            // the order state.
            MobclickAgent.onEventObject(mActivityRefer.get(), "p_count_id", map);

            // Uses the order id kept in this instance and the order number saved when the payment
            // order was created.
            ApiUtils.getApiUtils().queryOrder(mActivityRefer.get(), mOrderId, UserInforSPUtils.getOrderSn(), new CallBack<QueryOrderBean>() {
                @Override
                public void onSuccess(QueryOrderBean response) {
                    super.onSuccess(response);

                    // Only non-gift team orders (type 8) get the team detail page; other
                    // successful payments end here with no further action.
                    if (!isGift) {
                        if (mType == 8) {
                            Intent intent = new Intent(mActivityRefer.get(), TeamDetailActivity.class);
                            mActivityRefer.get().startActivity(intent);
                        }
                    }

                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    // The error toast is likewise shown only for non-gift team orders.
                    if (!isGift) {
                        if (mType == 8) {
                            Tos.showShortToastSafe(msg);
                        }
                    }
                }
            });
        } else if(result.equalsIgnoreCase("fail")) {
            // On failure the pending-payment screen, if it is open, is closed with "1" before the
            // ordering screens are closed.
            ActivityManager activityManager = ActivityManager.getActivityManager();
            BaseActivity mToPayActivity = activityManager.getToActivity(ToPayActivity.class);
            if(mToPayActivity != null){
                mToPayActivity.finishActivity("1");
            }

            //关闭下单相关页面
            ActivityManager.getActivityManager().finishActivity(OrderBuyNowActivity.class, OrderIntegralPayActivity.class,OrderOpenTeamActivity.class, OrderPayActivity.class, OrderPresellPayActivity.class);

            Tos.showShortToastSafe("支付失败");
        } else if (result.equalsIgnoreCase("cancel")) {

            //关闭下单相关页面
            ActivityManager.getActivityManager().finishActivity(OrderBuyNowActivity.class, OrderIntegralPayActivity.class,OrderOpenTeamActivity.class, OrderPayActivity.class, OrderPresellPayActivity.class);
            // Cancelling closes the ordering screens as failure does, but leaves ToPayActivity
            // open.
            Tos.showShortToastSafe("您已取消付款!");
            ToPayActivity mToPayActivity = (ToPayActivity) ActivityManager.getActivityManager().getToActivity(ToPayActivity.class);
        }
    }

}
