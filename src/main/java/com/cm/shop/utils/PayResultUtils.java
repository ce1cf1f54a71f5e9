/*
 * Opens MyPayResultActivity to report a payment outcome. It passes the success flag, one of the
 * TYPE_ codes below and an optional message as extras. The codes are plain ints chosen by the
 * caller, and nothing here checks that payType is one of them.
 */
package com.cm.shop.utils;

import android.content.Intent;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.mine.activity.MyPayResultActivity;

public class PayResultUtils {

    //普通支付
    public static final int TYPE_REGULAR_PAY = 1;

    //会员充值
    public static final int TYPE_VIP_RECHARGE = 2;

    //会员置换
    public static final int TYPE_MEMBER_TRADE_IN = 3;

    //赠送会员
    public static final int TYPE_PAY_GIFT_VIP = 4;

    //赠送商品
    public static final int TYPE_PAY_GIFT_GOODS = 5;

    //使用礼品卡
    public static final int TYPE_USE_GIFT_CARD = 6;

    //门店预约
    public static final int TYPE_STORE_SUBSCRIBE = 7;

    //积分兑换购，普通支付
    public static final int TYPE_INTEGRAL_BUY = 8;

    //积分兑换商品
    public static final int TYPE_INTEGRAL_BUY_GOODS = 9;

    //积分兑换会员
    public static final int TYPE_INTEGRAL_BUY_VIP = 10;

    //积分兑换美容体验
    public static final int TYPE_INTEGRAL_BUY_EXPERIENCE = 11;

    public static final int TYPE_INTEGRAL_BUY_STORE = 12;

    //拼团详情
    public static final int TYPE_PRESELL_DETAILS = 13;

    //积分兑换优惠券
    public static final int TYPE_INTEGRAL_COUPONS = 14;

    /**
     * Delegates with a null message, so the result screen gets no msg extra.
     */
    public void startPayResultActivity(BaseActivity mContext, boolean isSuccess,
                                       int payType) {

        startPayResultActivity(mContext, isSuccess, payType, null);
    }

    public void startPayResultActivity(BaseActivity mContext, boolean isSuccess,
                                       int payType, String msg) {
        Intent payResultIntent = new Intent(mContext, MyPayResultActivity.class);

        // The extra names issuccess, pay_type and msg are what the launched activity receives, so
        // renaming them here changes its input.
        payResultIntent.putExtra("issuccess", isSuccess);
        payResultIntent.putExtra("pay_type", payType);
        // msg is attached only when ObjectUtils.isNotEmpty holds, so null and empty messages both
        // leave the extra absent.
        if (ObjectUtils.isNotEmpty(msg)){
            payResultIntent.putExtra("msg",msg);
        }
        mContext.startActivity(payResultIntent);
    }
}
