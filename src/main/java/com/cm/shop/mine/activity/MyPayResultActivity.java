/*
 * Shows the outcome of a payment or redemption, with buttons back to the main screen or to the
 * order detail. initData branches on the int "pay_type" extra. Type 0 asks the server about the
 * stored order, types 1 and 2 trust the "issuccess" boolean extra, and type 3 queries the VIP
 * recharge by the stored order sn. The success paths of types 1, 2 and 3 then re-read the user
 * profile into UserInforSPUtils. mOrderId is set only by the type 0 query and decides whether the
 * check-order button shows and whether clicking it opens the order detail; every exit path calls
 * toMain first.
 */
package com.cm.shop.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.base.ActivityManager;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.mine.bean.QueryOrderBean;
import com.cm.shop.mine.bean.UserInfo;
import com.cm.shop.order.OrderBaseActivity;
import com.cm.shop.order.OrderUtils;
import com.cm.shop.utils.UserInforSPUtils;

public class MyPayResultActivity extends BaseActivity {

    @BindView(R.id.pay_result_icon)
    ImageView payResultIcon;
    @BindView(R.id.pay_result_message)
    TextView payResultMessage;
    @BindView(R.id.pay_result_check_order)
    TextView payResultCheckOrder;
    @BindView(R.id.pay_result_to_main)
    TextView payResultToMain;
    /**
     * Stays 0 unless the type 0 query returns an order; 0 means there is no order to open.
     */
    private int mOrderId;
    @Override
    protected int initLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setVisibility(View.GONE);
    }

    @Override
    protected void initViewAndListener() {
        // Both buttons use the activity as their listener; delayOnclick switches on these two ids.
        payResultCheckOrder.setOnClickListener(this);
        payResultToMain.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // A missing extra gives 0, the order query; values above 3 fall to default and leave the
        // layout's initial icon and text.
        int pay_type = getIntent().getIntExtra("pay_type",0);
        switch (pay_type){
            case 0:
                // The order id and sn come from values saved earlier in UserInforSPUtils, not from
                // this intent.
                ApiUtils.getApiUtils().queryOrder(this, UserInforSPUtils.getOrderId(), UserInforSPUtils.getOrderSn(), new CallBack<QueryOrderBean>() {
                    @Override
                    public void onSuccess(QueryOrderBean bean) {
                        super.onSuccess(bean);
                        if (bean != null){
                            if (bean.getOrder() != null){
                                mOrderId = bean.getOrder().getOrder_id();
                            }
                        }
                        // The success icon and text show even when bean or its order is null; only
                        // the button depends on getting a positive id.
                        payResultCheckOrder.setVisibility(mOrderId > 0 ?View.VISIBLE : View.GONE);
                        payResultIcon.setImageResource(R.mipmap.ic_pay_success);
                        payResultMessage.setText("支付成功");
                    }
                    @Override
                    public void onFailure(String s) {
                        super.onFailure(s);
                        payResultIcon.setImageResource(R.mipmap.ic_pay_error);
                        // The failure text shown is the message handed to the callback.
                        payResultMessage.setText(s);
                    }
                });
                break;
            case 1:
            case 2:
                // Types 1 and 2 make no request to confirm the result; the caller's "issuccess"
                // flag alone decides it, and a missing flag shows failure.
                if (getIntent().getBooleanExtra("issuccess",false)){
                    payResultCheckOrder.setVisibility(View.GONE);
                    payResultIcon.setImageResource(R.mipmap.ic_pay_success);
                    payResultMessage.setText("兑换成功");
                    // Re-reads the profile and overwrites the stored login flag, id, sex, avatar,
                    // name, VIP flag (stored as 1 or 0) and has_consum.
                    ApiUtils.getApiUtils().getUserInfo(MyPayResultActivity.this,false, new CallBack<UserInfo>() {
                        @Override
                        public void onSuccess(UserInfo info) {
                            super.onSuccess(info);
                            UserInforSPUtils.putUserLogin(true);
                            UserInforSPUtils.putUserId(info.getUser_id());
                            UserInforSPUtils.putUserSex(info.getSex());
                            UserInforSPUtils.putHeadPic(info.getHead_pic());
                            UserInforSPUtils.putUserName(info.getUsername());
                            UserInforSPUtils.putUserVip(info.isIs_vip() ? 1 : 0);

                            // The stored from-user id is reset to an empty string on every profile
                            // refresh.
                            UserInforSPUtils.putFromUserId("");
                            UserInforSPUtils.putHasConsum(info.getHas_consum());
                        }
                    });
                }else{
                    payResultCheckOrder.setVisibility(View.GONE);
                    payResultIcon.setImageResource(R.mipmap.ic_pay_error);
                    payResultMessage.setText( "兑换失败");

                }
                break;
            case 3://购买vip
                // Only the stored order sn is sent here, not the order id.
                ApiUtils.getApiUtils().vipRechargeQuery(this, UserInforSPUtils.getOrderSn(), new CallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        super.onSuccess(bean);
                        payResultIcon.setImageResource(R.mipmap.ic_pay_success);
                        payResultMessage.setText("支付成功");
                        // Same profile refresh as types 1 and 2, run only after the recharge query
                        // succeeds.
                        ApiUtils.getApiUtils().getUserInfo(MyPayResultActivity.this,false, new CallBack<UserInfo>() {
                            @Override
                            public void onSuccess(UserInfo info) {
                                super.onSuccess(info);
                                UserInforSPUtils.putUserLogin(true);
                                UserInforSPUtils.putUserId(info.getUser_id());
                                UserInforSPUtils.putUserSex(info.getSex());
                                UserInforSPUtils.putHeadPic(info.getHead_pic());
                                UserInforSPUtils.putUserName(info.getUsername());
                                UserInforSPUtils.putUserVip(info.isIs_vip() ? 1 : 0);

                                UserInforSPUtils.putFromUserId("");
                                UserInforSPUtils.putHasConsum(info.getHas_consum());
                            }
                        });
                    }
                    @Override
                    public void onFailure(String s) {
                        super.onFailure(s);
                        payResultIcon.setImageResource(R.mipmap.ic_pay_error);
                        payResultMessage.setText(s);
                    }
                });
                break;
            default:
                break;

        }

    }


    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()){
            case R.id.pay_result_check_order:
                // toMain runs before the id check. With mOrderId 0 the method returns without
                // opening a detail and without finishing this screen.
                toMain();
                if (mOrderId == 0){
                    return;
                }
                // The id is passed as a string extra "order_id" in DETAIL mode, and this screen
                // then finishes.
                OrderUtils.startOrder(this,OrderBaseActivity.DETAIL,"order_id",""+mOrderId);
                finishActivity();
                break;
            case R.id.pay_result_to_main:
                toMain();
                finishActivity();
                break;
        }
    }


    private void toMain(){
        // Stack cleanup is delegated to ActivityManager with this class; the same call serves both
        // buttons and back navigation.
        ActivityManager.getActivityManager().finishActivityToAllNotMain(MyPayResultActivity.class);
    }

    @Override
    protected void setOnBack() {
        super.setOnBack();
        toMain();
    }


}
