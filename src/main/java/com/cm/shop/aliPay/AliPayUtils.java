/*
 * Starts Alipay payments for balance recharges, VIP upgrades and shop orders, then picks the
 * follow-up screen by payment kind. Each entry method asks the server through ApiUtils for an
 * order and stores its id, serial and kind in UserInforSPUtils. It then runs PayTask.payV2 on a
 * new thread with the signed string the server returned. The result map is posted to mHandler,
 * which branches on mType, the kind set by the most recent entry call. The three checkout methods
 * first submit the goods order, then chain into createPayOrderAlipay with kind 1, 7 or 10.
 */
package com.cm.shop.aliPay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.activity.MyPayResultActivity;
import com.cm.shop.mine.bean.UserInfo;
import com.cm.shop.utils.PayResultUtils;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.wxapi.SubmitOrderBean;
import com.cm.shop.wxapi.VipPayBean;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 阿里支付sdk
 */
public class AliPayUtils {
    //这个类只传递需要支付的id
    //不需要指定支付方式---所有的支付方式都是基于id去支付
    //支付类型: 0充值 1付款支付 5会员 7拼购 10预售

    private WeakReference<BaseActivity> mActivityRefer;
    /**
     * Message code for a payment result; the handler ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;
    private boolean isGift;
    /**
     * Kind of the payment in flight. Each entry method sets it before its server call, and it is
     * read only when the result message is handled, so a second call made before the first result
     * arrives overwrites it.
     */
    private int mType;

    /**
     * Built with the no-argument constructor, so messages are handled on the Looper of the thread
     * that constructs this object; the payment threads post here to hand the result back to that
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //显示支付结果
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The status string alone decides the branch below; resultInfo is read but not
                    // used in this method.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        // 支付成功后，呼起自己的订单完成页面

                        Map<String, Object> eventPraiseMap = new HashMap<>();
                        // A successful payment counts one Alipay order in the Umeng event
                        // p_count_id, whatever the payment kind.
                        eventPraiseMap.put("alipay_order_count", 1);
                        MobclickAgent.onEventObject(mActivityRefer.get(), "p_count_id", eventPraiseMap);

                        // Example: onVipRecharge sets mType 0, so a 9000 status opens
                        // MyPayResultActivity with pay_type 3.
                        if (mType == 0) {
                            Intent intent = new Intent(mActivityRefer.get(), MyPayResultActivity.class);
                            intent.putExtra("pay_type", 3);
                            mActivityRefer.get().startActivity(intent, "1");
                        } else if (mType == 5) {
                            // A VIP upgrade is confirmed with the server using the order id that
                            // vipExchangeAlipay stored. The local VIP flag becomes 1 only when the
                            // server confirms, and the result screen opens either way with a
                            // success flag and any failure message.
                            ApiUtils.getApiUtils().vipExchangeQuery(mActivityRefer.get(), UserInforSPUtils.getOrderId(), new CallBack<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean getBaseBean) {
                                    super.onSuccess(getBaseBean);
                                    UserInforSPUtils.putUserVip(1);
                                    new PayResultUtils().startPayResultActivity(mActivityRefer.get(), true, 3, null);
                                }

                                @Override
                                public void onFailure(String msg) {
                                    super.onFailure(msg);
                                    new PayResultUtils().startPayResultActivity(mActivityRefer.get(), false, 3, msg);
                                }
                            });
                        } else if (mType == 1 || mType == 7 || mType == 10 || mType == 13) {
                            // Example: comfirm_team_order ends in createPayOrderAlipay with type
                            // 7, so a successful payment lands here and opens the result screen
                            // without extras. Kinds not listed in this chain get only the
                            // analytics event.
                            mActivityRefer.get().startActivity(MyPayResultActivity.class, "1");
                        }
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “6001”代表用户取消付款
                        if (TextUtils.equals(resultStatus, "6001")) {
                            // Only status 6001 gives feedback here; every other non-9000 status
                            // ends the handler silently.
                            Tos.showShortToastSafe("您已取消付款!");
                        }
                    }
                    break;
                }
            }
        }
    };

    /**
     * Holds the activity only through a weak reference. Every later step reads it back with get(),
     * including the result handler and the payment threads.
     */
    public AliPayUtils(BaseActivity mActivity) {
        clearActivityRefer();
        mActivityRefer = new WeakReference<>(mActivity);
    }

    /**
     * After this call, get() returns null for every later callback that still reads the reference.
     */
    public void clearActivityRefer() {
        if (mActivityRefer != null) {
            mActivityRefer.clear();
        }
    }

    /**
     * 会员充值--支付宝
     */
    public void onVipRecharge(String money, boolean isGift) {
        // The gift flag is stored and also sent to the server as 1 or 0.
        this.isGift = isGift;
        mType = 0;
        ApiUtils.getApiUtils().vipRechargeAlipay(mActivityRefer.get(), money, isGift ? 1 : 0, new CallBack<VipPayBean>() {
            @Override
            public void onSuccess(final VipPayBean data) {
                super.onSuccess(data);
                // The order id, serial and kind 0 are saved before paying, so screens opened after
                // payment can read the order that was paid.
                UserInforSPUtils.putOrderId(data.getOrder_id());
                UserInforSPUtils.putOrderSn(data.getOrder_sn());
                UserInforSPUtils.putOrderType(0);
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(mActivityRefer.get());
                        // 调用支付接口，获取支付结果

                        Map<String, String> result = alipay.payV2(data.getCredential().getSign_str(), true);

                        // The result is not handled on this worker thread; it is posted to
                        // mHandler. finishActivity then runs right after posting, still on the
                        // worker thread.
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                        mActivityRefer.get().finishActivity("1");
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                // payV2 blocks until the Alipay flow ends, so each payment gets its own new
                // thread.
                payThread.start();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
            }
        });
    }

    /**
     * VIP升级结算——支付宝
     */
    public void vipExchangeAlipay(int vip_id, int isrenew) {
        // Kind 5 makes the result handler run vipExchangeQuery before showing the result screen.
        mType = 5;
        ApiUtils.getApiUtils().vipExchangeAlipay(mActivityRefer.get(), vip_id, isrenew, new CallBack<AliPayBean>() {
            @Override
            public void onSuccess(final AliPayBean data) {
                super.onSuccess(data);
                // Only the order id is saved here, with no serial. The handler's kind-5 branch
                // reads it back for vipExchangeQuery.
                UserInforSPUtils.putOrderId(data.getOrder_id());
                UserInforSPUtils.putOrderType(0);
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(mActivityRefer.get());
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(data.getCredential().getSign_str(), true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                        mActivityRefer.get().finishActivity("1");
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
            }
        });
    }

    /**
     * 普通结算——支付宝
     */
    public void submitOrder(String address_id, int coupon_id, String goods_id, String item_id, String goods_num, String act, int is_gift, int found_id, String note) {
        // Two server steps: create the order, then, on success, request its Alipay payment as kind
        // 1. A failure in either step only shows the server message as a toast.
        ApiUtils.getApiUtils().submitOrder(mActivityRefer.get(), address_id, coupon_id, goods_id, item_id, goods_num, act, is_gift, found_id, note, new CallBack<SubmitOrderBean>() {
            @Override
            public void onSuccess(SubmitOrderBean data) {
                super.onSuccess(data);
                createPayOrderAlipay(data.getResult().getOrder_id(), 1);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
            }
        });
    }

    /**
     * 拼团结算——支付宝
     */
    public void comfirm_team_order(String address_id, int coupon_id, String goods_id, String item_id, String goods_num, int found_id, String note) {
        // A group order is always sent as buy_now with gift flag 0, and its payment runs as kind
        // 7.
        ApiUtils.getApiUtils().submitOrder(mActivityRefer.get(), address_id, coupon_id, goods_id, item_id, goods_num, "buy_now", 0, found_id, note, new CallBack<SubmitOrderBean>() {
            @Override
            public void onSuccess(SubmitOrderBean data) {
                super.onSuccess(data);
                createPayOrderAlipay(data.getResult().getOrder_id(), 7);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
            }
        });
    }

    /**
     * 预售结算——支付宝
     */
    public void submit_presell_order(int is_gift, String goods_id, String item_id, String goods_num, int coupon_id, String address_id, String note) {
        // A presell order passes 0 for found_id, and its payment runs as kind 10.
        ApiUtils.getApiUtils().submitOrder(mActivityRefer.get(), address_id, coupon_id, goods_id, item_id, goods_num, "buy_now", is_gift, 0, note, new CallBack<SubmitOrderBean>() {
            @Override
            public void onSuccess(SubmitOrderBean data) {
                super.onSuccess(data);
                createPayOrderAlipay(data.getResult().getOrder_id(), 10);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
            }
        });
    }


    /**
     * 根据支付类型,在结算时在进行判断
     */
    public void createPayOrderAlipay(String order_id, final int type) {
        // Set before the server call, so mType already holds type even when the payment request
        // fails.
        mType = type;
        ApiUtils.getApiUtils().createPayOrderAlipay(mActivityRefer.get(), order_id, new CallBack<AliPayOrderBean>() {
            @Override
            public void onSuccess(final AliPayOrderBean data) {
                super.onSuccess(data);
                UserInforSPUtils.putOrderId(data.getResult().getOrder_id());
                // Unlike the VIP methods, which save 0, this saves the caller's kind as the order
                // type.
                UserInforSPUtils.putOrderType(type);
                UserInforSPUtils.putOrderSn(data.getResult().getOrder_sn());

                // The user profile refresh runs alongside the payment thread and is not awaited.
                // It rewrites the cached login state, id, sex, avatar, name, VIP flag, from-user
                // id and consumption value.
                ApiUtils.getApiUtils().getUserInfo(mActivityRefer.get(), false, new CallBack<UserInfo>() {
                    @Override
                    public void onSuccess(final UserInfo data) {
                        super.onSuccess(data);
                        UserInforSPUtils.putUserLogin(true);
                        UserInforSPUtils.putUserId(data.getUser_id());
                        UserInforSPUtils.putUserSex(data.getSex());
                        UserInforSPUtils.putHeadPic(data.getHead_pic());
                        UserInforSPUtils.putUserName(data.getUsername());
                        UserInforSPUtils.putUserVip(data.isIs_vip() ? 1 : 0);
                        UserInforSPUtils.putFromUserId("");
                        UserInforSPUtils.putHasConsum(data.getHas_consum());
                    }
                });

                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(mActivityRefer.get());
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(data.getResult().getSign_str(), true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        // The same hand-off as in the other entry methods: post the result to
                        // mHandler, then call finishActivity from the worker thread.
                        mHandler.sendMessage(msg);
                        mActivityRefer.get().finishActivity("1");
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                // Payment starts as soon as the pay order exists; it does not wait for the profile
                // refresh above.
                payThread.start();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
            }
        });
    }
}
