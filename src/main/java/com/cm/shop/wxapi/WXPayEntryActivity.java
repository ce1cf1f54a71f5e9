/*
 * Receives the WeChat payment result and sends the user on according to the order type that
 * WxPayUtils stored before it started the payment. WeChat's result intent arrives either when the
 * activity is created (initData) or, for a running instance, through onNewIntent. Both paths pass
 * it to the SDK, which calls onResp. A successful payment is counted in analytics, then either
 * opens the pay result screen or first asks the server about an exchange. Cancellation and failure
 * show a toast and close the screen.
 */
package com.cm.shop.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.activity.MyPayResultActivity;
import com.cm.shop.utils.PayResultUtils;
import com.cm.shop.utils.UserInforSPUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信支付回调Activity
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Set in initData and reused by onNewIntent for later result intents that reach the same
     * instance.
     */
    private IWXAPI api;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_payment_wechat;
    }

    @Override
    protected void initConfig(Bundle bundle) {

    }

    @Override
    protected void initData() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void delayOnclick(View v) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the newest WeChat result
        // instead of the one the activity was started with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.dTag("微信", resp.getType());
        if (resp.getType() == 5) {// 微信支付
            if (resp.errCode == 0) {// 支付成功
                //统计实际微信支付成功订单数量
                Map<String, Object> eventValue = new HashMap<String, Object>();
                eventValue.put("wxpay_order_count", 1);
                MobclickAgent.onEventObject(this, "p_count_id", eventValue);
                // Read from shared preferences, where WxPayUtils wrote it just before sending the
                // pay request: 2 for VIP recharge, 6 for exchange, and 3, 9 or 11 for orders paid
                // through createPayOrderWechat.
                int orderType = UserInforSPUtils.getOrderType();
                switch (orderType) {
                    case 2: {// VIP充值
                        // This is the only case that builds its own intent, adding pay_type 3 for
                        // the result screen, and it does not call finishActivity here.
                        Intent intent = new Intent(this, MyPayResultActivity.class);
                        intent.putExtra("pay_type", 3);
                        startActivity(intent, "1");
                        break;
                    }
                    case 3:// 商品购买
                    case 9:// 拼团下单微信支付
                    case 11:// 预售下单微信支付
                    case 14:
                    {
                        // All four purchase types open the same result screen with no extras, so
                        // 14 behaves exactly like 3, 9 and 11.
                        startActivity(MyPayResultActivity.class, "1");
                        finishActivity();
                        break;
                    }
                    case 6: {// 微信兑换
                        // 调用后台接口，查询兑换状态
                        ApiUtils.getApiUtils().vipExchangeQuery(this, UserInforSPUtils.getOrderId(), new CallBack<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean bean) {
                                super.onSuccess(bean);
                                UserInforSPUtils.putUserVip(1);
                                new PayResultUtils().startPayResultActivity(WXPayEntryActivity.this, true, 3, null);
                                finishActivity();
                            }

                            @Override
                            public void onFailure(String message) {
                                super.onFailure(message);
                                new PayResultUtils().startPayResultActivity(WXPayEntryActivity.this, false, 3, message);
                                finishActivity();
                            }
                        });
                        break;
                    }
                }
            } else if (resp.errCode == -2) {// 取消支付,已取消支付
                // The toast and finishActivity are posted through runOnUiThread, so both run on
                // the main thread whichever thread delivered the response.
                runOnUiThread(new Runnable() {
                    public void run() {
                        Tos.showShortToastSafe("您已取消付款!");
                        finishActivity();
                    }
                });
            } else {// 客户端或者微信后台返回失败
                runOnUiThread(new Runnable() {
                    public void run() {
                        Tos.showShortToastSafe(resp.errStr);
                        finishActivity();
                    }
                });
            }
        } else {// 其他类型的回调
            finishActivity();
        }
    }
}
