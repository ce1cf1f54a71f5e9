/*
 * Payment screen for several order flows. The "type" extra decides which order extras initConfig
 * reads into fields and which PayView call the pay button makes, so both switches must stay in
 * step when a type is added. The close button finishes with "1". Results that come back through
 * onActivityResult with "pay_result" are passed on to PayView.
 */
package com.cm.shop.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.widget.PayView;

public class ToPayActivity extends BaseActivity {
    @BindView(R.id.finishActivity)
    View finishActivity;

    @BindView(R.id.pay_view)
    PayView payView;

    @BindView(R.id.to_pay)
    TextView toPay;

    /**
     * 地址id
     */
    private String address_id;
    /**
     * 优惠券id
     */
    private int coupon_id;
    /**
     * 商品id
     */
    private String goods_id;
    /**
     * 规格id
     */
    private String item_id;
    /**
     * 购买数量
     */
    private String goods_num;
    /**
     * 购买的方式
     */
    private String act;
    /**
     * Group-buy id; it is passed only to the normal submit and team submit calls.
     */
    private int found_id;
    /**
     * 订单留言
     */
    private String user_note;
    /**
     * Is -1 when the extra is absent; it is used by the normal submit and the presale deposit
     * calls.
     */
    private int is_gift;
    /**
     * Set only for TYPE_PRESELL_TWO_PAY and TYPE_ORDER_CENTER, the two types that pay an order
     * that already exists.
     */
    private String mOrderId;

    /**
     * 提交订单
     */
    public static final int TYPE_SUBMITORDER = 0;
    /**
     * 从订单中心传递过来
     */
    public static final int TYPE_ORDER_CENTER = 1;
    /**
     * 拼单提交订单
     */
    public static final int TYPE_OPEN_TEAM_SUBMITORDER = 2;
    /**
     * 预售支付定金
     */
    public static final int TYPE_PRESELL_ONE_PAY = 3;

    /**
     * 预售支付尾款
     */
    public static final int TYPE_PRESELL_TWO_PAY = 4;

    /**
     * Read from the "type" extra, which defaults to 0 (TYPE_SUBMITORDER). A value outside 0–4
     * reads no extras, and the pay button then does nothing.
     */
    private int type;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_to_pay;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setVisibility(View.GONE);
        type = getIntent().getIntExtra("type",0);
        is_gift = getIntent().getIntExtra("is_gift",-1);
        switch (type){
            case TYPE_PRESELL_TWO_PAY:
            case TYPE_ORDER_CENTER:
                mOrderId = getIntent().getStringExtra("order_id");
                // fall through: these types read the order extras as well
            case TYPE_SUBMITORDER:
            case TYPE_OPEN_TEAM_SUBMITORDER:
            case TYPE_PRESELL_ONE_PAY:
                address_id = getIntent().getStringExtra("address_id");
                // coupon_id defaults to 0 when absent; the string extras stay null. found_id comes as
                // a string (OrderBaseActivity.startToPay) and is 0 when absent.
                coupon_id = getIntent().getIntExtra("coupon_id",0);
                goods_id = getIntent().getStringExtra("goods_id");
                item_id = getIntent().getStringExtra("item_id");
                goods_num = getIntent().getStringExtra("goods_num");
                String found = getIntent().getStringExtra("found_id");
                // A non-numeric found_id string makes Integer.parseInt throw NumberFormatException
                // here.
                found_id = ObjectUtils.isEmpty(found) ? 0 : Integer.parseInt(found);
                act = getIntent().getStringExtra("act");
                user_note = getIntent().getStringExtra("user_note");
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewAndListener() {
        toPay.setOnClickListener(this);
        finishActivity.setOnClickListener(this);
    }

    @Override
    protected void delayOnclick(View view) {
        switch (view.getId()){
            case R.id.finishActivity:
                finishActivity("1");
                break;
            case R.id.to_pay:
                switch (type){
                    case TYPE_SUBMITORDER:
                        payView.submitOrder(this,address_id,coupon_id,goods_id,item_id,goods_num,act,is_gift,found_id,user_note);
                        break;
                    case TYPE_PRESELL_TWO_PAY:
                    case TYPE_ORDER_CENTER:
                        // type is passed on so that PayView can tell a presale final payment from
                        // a payment started in the order center.
                        payView.createPayOrderAlipay(this,mOrderId,type);
                        break;
                    case TYPE_PRESELL_ONE_PAY:
                        payView.submit_presell_order(this,is_gift,goods_id,item_id,goods_num,coupon_id,address_id,user_note);
                        break;
                    case TYPE_OPEN_TEAM_SUBMITORDER:
                        payView.comfirm_team_order(this,address_id,coupon_id,goods_id,item_id,goods_num,found_id,user_note);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UnionPay's answer comes back here with "pay_result".
        if (data != null && data.getStringExtra("pay_result") != null) {
            payView.onPayResult(data.getStringExtra("pay_result"));
        }
    }

    @Override
    protected void setOnBack() {
        super.setOnBack();
        setAnimType("1");
    }

}
