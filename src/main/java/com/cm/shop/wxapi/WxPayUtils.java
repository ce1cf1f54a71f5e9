/*
 * Starts WeChat payments for VIP recharge, VIP exchange and several kinds of goods order. Each
 * public order method first checks that the WeChat client is installed, then asks the server for
 * an order. The VIP flows receive signed pay parameters directly, while goods orders need a second
 * server call, createPayOrderWechat, to get them. Before the pay request is sent, the order id, a
 * numeric order type and, in most flows, the order serial number are saved in shared preferences.
 * WXPayEntryActivity reads them there when WeChat reports the result. wechatPay sends the request
 * and then closes the calling activity.
 */
package com.cm.shop.wxapi;

import android.content.Context;

import com.cm.shop.api.ApiUtils;
import com.cm.shop.constants.UCS;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.bean.UserInfo;
import com.cm.shop.utils.UserInforSPUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

/**
 * 封装的微信支付接口：<br>
 * 统一和后台接口对接参数变量的获取和封装，外部调用方不再需要获取缺一不可的参数
 */
public class WxPayUtils {
    /**
     * IWXAPI是第三方app和微信通信的openapi接口
     */
    private final IWXAPI api;
    /**
     * Holds the calling activity only weakly, so a pending server callback does not keep it alive.
     * The activity serves as the context for every server call and is closed by wechatPay.
     */
    private WeakReference<BaseActivity> mActivityRefer;

    public WxPayUtils(BaseActivity activity) {
        clearActivityRefer();
        mActivityRefer = new WeakReference<BaseActivity>(activity);
        // Bound to the app ID and used both for the installed-client check and for sending the pay
        // request.
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
    }

    /**
     * Empties the weak reference; after this, mActivityRefer.get() returns null in the methods
     * that use it.
     */
    public void clearActivityRefer() {
        if (mActivityRefer != null) {
            mActivityRefer.clear();
        }
    }

    /**
     * VIP|CA购买
     *
     * @param rechargeId
     * @param isPayGift
     */
    public void onVipRecharge(String rechargeId, final boolean isPayGift) {
        // The installed check comes before any server call, so no order is created when the WeChat
        // client is missing; the order methods below follow the same pattern.
        if (!api.isWXAppInstalled()) {
            Tos.showShortToastSafe("未安装微信客户端!");
        } else {
            // The gift flag is kept in a shared static field and is also sent to the server, as 1
            // for true or 0 for false.
            UCS.IS_PAY_GIFT = isPayGift;
            ApiUtils.getApiUtils().vipRechargeWechat(mActivityRefer.get(), rechargeId, isPayGift ? 1 : 0, new CallBack<PayBean>() {
                @Override
                public void onSuccess(PayBean bean) {
                    super.onSuccess(bean);
                    // Stored before wechatPay runs so the result handler can read them. Order type
                    // 2 selects the VIP recharge branch in WXPayEntryActivity.onResp.
                    UserInforSPUtils.putOrderId(bean.getOrder_id());
                    UserInforSPUtils.putOrderSn(bean.getOrder_sn());
                    UserInforSPUtils.putOrderType(2);
                    PayBean.CredentialBean credential_bean = bean.getCredential();
                    // The recharge response already carries the signed credential, so this flow
                    // goes straight to wechatPay without createPayOrderWechat.
                    wechatPay(credential_bean.getAppid(),
                            credential_bean.getPartnerid(),
                            credential_bean.getPrepayid(),
                            credential_bean.getPackageX(),
                            credential_bean.getNoncestr(),
                            credential_bean.getTimestamp(),
                            credential_bean.getSign());
                }

                @Override
                public void onFailure(String message) {
                    super.onFailure(message);
                    Tos.showShortToastSafe(message);
                }
            });
        }
    }

    /**
     * 微信兑换
     *
     * @param meal_id
     * @param type
     */
    public void vipExchangeWechat(int meal_id, int type) {
        if (!api.isWXAppInstalled()) {
            Tos.showShortToastSafe("未安装微信客户端!");
        } else {
            ApiUtils.getApiUtils().vipExchangeWechat(mActivityRefer.get(), meal_id, type, new CallBack<PayBean>() {
                @Override
                public void onSuccess(PayBean bean) {
                    super.onSuccess(bean);
                    UserInforSPUtils.putOrderId(bean.getOrder_id());
                    // Only the order id and type 6 are stored here, with no serial number. Type 6
                    // makes WXPayEntryActivity query the exchange state by this id.
                    UserInforSPUtils.putOrderType(6);
                    PayBean.CredentialBean credential_bean = bean.getCredential();
                    wechatPay(credential_bean.getAppid(),
                            credential_bean.getPartnerid(),
                            credential_bean.getPrepayid(),
                            credential_bean.getPackageX(),
                            credential_bean.getNoncestr(),
                            credential_bean.getTimestamp(),
                            credential_bean.getSign());
                }

                @Override
                public void onFailure(String message) {
                    super.onFailure(message);
                    Tos.showShortToastSafe(message);
                }
            });
        }
    }

    /**
     * 提交订单
     *
     * @param addressId   收货地址id
     * @param couponId    优惠券id
     * @param goodsId     商品id
     * @param itemId
     * @param goodsNum    购买产品数量
     * @param act
     * @param isGift
     * @param foundId
     */
    public void submitOrder(String addressId,
                            int couponId,
                            String goodsId,
                            String itemId,
                            String goodsNum,
                            String act,
                            int isGift,
                            int foundId,
                            String note) {
        if (!api.isWXAppInstalled()) {
            Tos.showShortToastSafe("未安装微信客户端!");
        } else {
            ApiUtils.getApiUtils().submitOrder(mActivityRefer.get(),
                    addressId, couponId, goodsId, itemId, goodsNum,
                    act, isGift, foundId, note,
                    new CallBack<SubmitOrderBean>() {
                        @Override
                        public void onSuccess(SubmitOrderBean bean) {
                            super.onSuccess(bean);
                            // Paying takes two server steps: the submit call returns an order id,
                            // and createPayOrderWechat exchanges it for pay parameters, storing
                            // type 3 for a plain goods purchase.
                            createPayOrderWechat(bean.getResult().getOrder_id(), 3);
                        }

                        @Override
                        public void onFailure(String message) {
                            super.onFailure(message);
                            Tos.showShortToastSafe(message);
                        }
                    });
        }
    }

    /**
     * 微信下单 - 拼团
     *
     * @param addressId
     * @param couponId
     * @param goodsId
     * @param itemId
     * @param goodsNum
     * @param foundId    参团时的拼团id
     */
    public void comfirm_team_order(String addressId,
                                   int couponId,
                                   String goodsId,
                                   String itemId,
                                   String goodsNum,
                                   int foundId,
                                   String note) {
        if (!api.isWXAppInstalled()) {
            Tos.showShortToastSafe("未安装微信客户端!");
        } else {
            // This is the same server call as submitOrder, with channel "buy_now", coupon 0 and
            // foundId as the last int argument.
            ApiUtils.getApiUtils().submitOrder(mActivityRefer.get(),
                    addressId, couponId, goodsId, itemId, goodsNum, "buy_now", 0, foundId, note,
                    new CallBack<SubmitOrderBean>() {
                        @Override
                        public void onSuccess(SubmitOrderBean bean) {
                            super.onSuccess(bean);
                            // Type 9 marks a team purchase, which WXPayEntryActivity handles like
                            // a plain purchase.
                            createPayOrderWechat(bean.getResult().getOrder_id(), 9);
                        }

                        @Override
                        public void onFailure(String message) {
                            super.onFailure(message);
                            Tos.showShortToastSafe(message);
                        }
                    });
        }
    }

    /**
     * 微信下单 - 预售
     *
     * @param isGift
     * @param goodsId    商品id
     * @param itemId
     * @param goodsNum   购买产品数量
     * @param couponId   优惠券id
     * @param addressId  收货地址id
     */
    public void submit_presell_order(int isGift,
                                     String goodsId,
                                     String itemId,
                                     String goodsNum,
                                     int couponId,
                                     String addressId,
                                     String note) {
        if (!api.isWXAppInstalled()) {
            Tos.showShortToastSafe("未安装微信客户端!");
        } else {
            // Presale orders use the buy_now channel, pass the gift flag through and always send 0
            // as the team id.
            ApiUtils.getApiUtils().submitOrder(mActivityRefer.get(),
                    addressId, couponId, goodsId, itemId, goodsNum, "buy_now", isGift, 0, note,
                    new CallBack<SubmitOrderBean>() {
                        @Override
                        public void onSuccess(SubmitOrderBean bean) {
                            super.onSuccess(bean);
                            // Type 11 marks a presale order for the result handler.
                            createPayOrderWechat(bean.getResult().getOrder_id(), 11);
                        }

                        @Override
                        public void onFailure(String message) {
                            super.onFailure(message);
                            Tos.showShortToastSafe(message);
                        }
                    });
        }
    }

    /**
     * 创建支付订单 - 微信支付
     *
     * @param order_id 订单id
     * @param type     订单类型
     */
    public void createPayOrderWechat(String order_id, final int type) {
        // Shared by the three goods-order methods, each passing its own type (3, 9 or 11). It can
        // also be called directly with an existing order id, in which case the install check is
        // skipped.
        ApiUtils.getApiUtils().createPayOrderWechat(mActivityRefer.get(), order_id, new CallBack<OrderWxPayBean>() {

            @Override
            public void onSuccess(OrderWxPayBean bean) {
                super.onSuccess(bean);
                // The stored id and serial come from this pay response and overwrite any earlier
                // order's values, so the result handler always sees the most recent payment.
                UserInforSPUtils.putOrderId(bean.getResult().getOrder_id());
                UserInforSPUtils.putOrderType(type);
                UserInforSPUtils.putOrderSn(bean.getResult().getOrder_sn());
                //请求用户信息接口，重新拉取用户信息
                ApiUtils.getApiUtils().getUserInfo((Context) mActivityRefer.get(), false, new CallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo bean) {
                        super.onSuccess(bean);
                        //保存用户信息
                        UserInforSPUtils.putUserLogin(true);
                        UserInforSPUtils.putUserId(bean.getUser_id());
                        UserInforSPUtils.putUserSex(bean.getSex());
                        UserInforSPUtils.putHeadPic(bean.getHead_pic());
                        UserInforSPUtils.putUserName(bean.getUsername());
                        UserInforSPUtils.putUserVip(bean.isIs_vip() ? 1 : 0);
                        // Every successful refresh resets the stored from-user id to an empty
                        // string.
                        UserInforSPUtils.putFromUserId("");
                        UserInforSPUtils.putHasConsum(bean.getHas_consum());//是否消费过
                    }
                });
                OrderWxPayBean.ResultBean.PayParamsBean payParams = bean.getResult().getPay_params();
                wechatPay(payParams.getAppid(),
                        payParams.getPartnerid(),
                        payParams.getPrepayid(),
                        payParams.getPackageX(),
                        payParams.getNoncestr(),
                        payParams.getTimestamp(),
                        payParams.getSign());
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                Tos.showShortToastSafe(message);
            }
        });
    }

    /**
     * 微信支付
     *
     * @param appId
     * @param partnerId
     * @param prepayId
     * @param packageValue
     * @param nonceStr
     * @param timeStamp
     * @param sign
     */
    protected void wechatPay(String appId,
                             String partnerId,
                             String prepayId,
                             String packageValue,
                             String nonceStr,
                             String timeStamp,
                             String sign) {
        // Every field comes straight from the server response; the signature is not computed on
        // the device.
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        api.sendReq(request);
        // The calling activity closes as soon as the request is handed to WeChat. The outcome is
        // handled later by WXPayEntryActivity, using the values stored in preferences.
        mActivityRefer.get().finishActivity("1");
    }
}
