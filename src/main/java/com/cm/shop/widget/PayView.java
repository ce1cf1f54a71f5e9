/*
 * A compound view that lets the user pick a payment option and then sends each order or recharge
 * call to the matching payment helper. The selected option lives in payType, whose codes are 0 for
 * the UnionPay card, 1 for phone pay, 2 for Alipay and 3 for WeChat. Taps and setBuyType change
 * it, and hideSelect and setBuyType turn the radio icons on and off from it. The UnionPay rows
 * come from a ViewStub that is inflated only when the asynchronous secure-element query answers.
 * Until then upPay and phonePay are null. Each pay method builds a fresh helper for the chosen
 * channel and keeps it in a field, so that onPayResult and clearActivityRefer can reach it later.
 */
package com.cm.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.aliPay.AliPayUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.upPay.UpPayUtils;
import com.cm.shop.wxapi.WxPayUtils;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;

/**
 * Implements the click listener itself, so one onClick serves every option row, switching on the
 * row container's id.
 */
public class PayView extends LinearLayout implements View.OnClickListener{
    private ImageView aliPay;
    private ImageView wxPay;
    private ImageView phonePay;
    private ImageView upPay;
    /**
     * Starts at 2, so Alipay counts as selected before any tap, and every other icon starts
     * unselected.
     */
    private int payType = 2;
    /**
     * Set only in the SE query's onResult; passed on to UnionPay calls only while payType is 1,
     * otherwise null goes instead.
     */
    private String mSeType;
    /**
     * Each of these three fields holds the last helper created for its channel; each pay call
     * replaces it, and clearActivityRefer empties it.
     */
    private AliPayUtils aliPayUtils;
    private WxPayUtils wxPayUtils;
    private UpPayUtils upPayUtils;

    public PayView( @NonNull Context context) {
        this(context,null);
    }

    public PayView( @NonNull Context context,  @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PayView( @NonNull Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both flags default to true, so a layout that omits yinlianPay or weixinPay shows that
        // option.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PayView);
        boolean unionPay = array.getBoolean(R.styleable.PayView_yinlianPay, true);
        boolean weixinPay = array.getBoolean(R.styleable.PayView_weixinPay, true);
        array.recycle();
        // Inflating with this as root attaches the layout's children to this LinearLayout, so view
        // is this view itself.
        final View view = LayoutInflater.from(context).inflate(R.layout.pay_view,this);
        aliPay = view.findViewById(R.id.foot_member_ali_pay);
        // The listener sits on the row container, not the icon, so a tap anywhere on the row
        // selects it.
        view.findViewById(R.id.foot_member_ali_pay_ll).setOnClickListener(this);
        wxPay = view.findViewById(R.id.foot_member_weixin_pay);
        LinearLayout weixinLayout = view.findViewById(R.id.foot_member_weixin_pay_ll);
        weixinLayout.setOnClickListener(this);
        // Hiding the WeChat row stops taps only; setBuyType(3) can still select WeChat.
        if (!weixinPay){
            weixinLayout.setVisibility(GONE);
        }
        if (unionPay){
            // The query answers later through one of two callbacks, and each inflates a different
            // stub, so the UnionPay rows appear after construction, not during it.
            UPPayAssistEx.getSEPayInfo(context, new UPQuerySEPayInfoCallback() {
                @Override
                public void onResult(String seName, String seType, int cardCount, Bundle extra) {
                    ViewStub viewStub = findViewById(R.id.viewstub_up_and_phone);
                    // A ViewStub inflates once and is then replaced in the hierarchy, so each
                    // callback must run at most once per view.
                    viewStub.inflate();
                    upPay = view.findViewById(R.id.foot_member_up_pay);
                    // Starts unselected to match the default payType of 2.
                    upPay.setImageResource(R.mipmap.btn_shopping_bags_unselect);
                    view.findViewById(R.id.foot_member_up_pay_ll).setOnClickListener(PayView.this);
                    LinearLayout phoneLayout = view.findViewById(R.id.foot_member_phone_pay_ll);
                    // Phone pay is shown only on this success path; onError never touches this
                    // row.
                    phoneLayout.setVisibility(VISIBLE);
                    ((TextView)view.findViewById(R.id.phone_pay_name)).setText(seName);
                    ImageView phoneImg = view.findViewById(R.id.phone_pay_icon);
                    // seType picks the phone pay icon; codes not listed here fall back to member_yun.
                    switch (seType){
                        case "02":
                            phoneImg.setImageResource(R.mipmap.ic_samsung_pay);
                            break;
                        case "04":
                            phoneImg.setImageResource(R.mipmap.ic_huawei_pay);
                            break;
                        case "27":
                            phoneImg.setImageResource(R.mipmap.ic_meizu_pay);
                            break;
                        case "29":
                            phoneImg.setImageResource(R.mipmap.ic_oppo_pay);
                            break;
                        case "30":
                            phoneImg.setImageResource(R.mipmap.ic_le_pay);
                            break;
                        case "25":
                            phoneImg.setImageResource(R.mipmap.ic_mi_pay);
                            break;
                        case "32":
                            phoneImg.setImageResource(R.mipmap.ic_smartisan_pay);
                            break;
                        case "33":
                            phoneImg.setImageResource(R.mipmap.ic_vivo_pay);
                            break;
                        default:
                            phoneImg.setImageResource(R.mipmap.member_yun);
                            break;
                    }
                    phonePay = view.findViewById(R.id.foot_member_phone_pay);
                    phoneLayout.setOnClickListener(PayView.this);
                    // Kept so later phone-pay orders can tell the UnionPay helper which SE type to
                    // use.
                    mSeType = seType;
                }

                @Override
                public void onError(String seName, String seType, String errorCode, String errorDesc) {
                    // The failure path inflates a stub with only the card row, so phonePay stays
                    // null and no tap can select 1.
                    ViewStub viewStub = findViewById(R.id.viewstub_up_pay);
                    viewStub.inflate();
                    upPay = view.findViewById(R.id.foot_member_up_pay);
                    upPay.setImageResource(R.mipmap.btn_shopping_bags_unselect);
                    view.findViewById(R.id.foot_member_up_pay_ll).setOnClickListener(PayView.this);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Runs before payType changes, so it clears the icon of the option selected until now.
        hideSelect();
        switch (v.getId()){
            case R.id.foot_member_ali_pay_ll:
                payType = 2;
                aliPay.setImageResource(R.mipmap.btn_shopping_bags_select);
                break;
            case R.id.foot_member_phone_pay_ll:
                payType = 1;
                phonePay.setImageResource(R.mipmap.btn_shopping_bags_select);
                break;
            case R.id.foot_member_up_pay_ll:
                payType = 0;
                upPay.setImageResource(R.mipmap.btn_shopping_bags_select);
                break;
            case R.id.foot_member_weixin_pay_ll:
                payType = 3;
                wxPay.setImageResource(R.mipmap.btn_shopping_bags_select);
                break;
        }
    }

    /**
     * Clears the icon of the current payType only. For 0 or 1 it dereferences upPay or phonePay,
     * which are null until the SE query has inflated their stub.
     */
    private void hideSelect(){
        switch (payType){
            case 0:
                upPay.setImageResource(R.mipmap.btn_shopping_bags_unselect);
                break;
            case 1:
                phonePay.setImageResource(R.mipmap.btn_shopping_bags_unselect);
                break;
            case 2:
                aliPay.setImageResource(R.mipmap.btn_shopping_bags_unselect);
                break;
            case 3:
                wxPay.setImageResource(R.mipmap.btn_shopping_bags_unselect);
                break;
            default:
                break;
        }
    }

    /*******************************支付******************************************/

    //会员充值
    public void onVipRecharge(BaseActivity baseActivity,String faceValue,boolean firstRecharge){
       // In the shown code payType becomes -1 only through setBuyType(-1); the toast then asks the
       // user to choose a payment method.
       if(payType == -1){
           Tos.showShortToastSafe("请选择支付方式");
           return;
       }
        switch (payType) {
            case 2:
                aliPayUtils = new AliPayUtils(baseActivity);
                aliPayUtils.onVipRecharge(faceValue,firstRecharge);
                break;
            case 3:
                wxPayUtils = new WxPayUtils(baseActivity);
                wxPayUtils.onVipRecharge(faceValue,firstRecharge);
                break;
        }
    }

    //会员兑换
    public void onVipExchange(BaseActivity baseActivity, int coupon_id, int type){
        if(payType == -1){
            Tos.showShortToastSafe("请选择支付方式");
            return;
        }
        switch (payType) {
            case 2:
                aliPayUtils = new AliPayUtils(baseActivity);
                aliPayUtils.vipExchangeAlipay(coupon_id,type);
                break;
            case 3:
                wxPayUtils = new WxPayUtils(baseActivity);
                wxPayUtils.vipExchangeWechat(coupon_id,type);
                break;
        }
    }


    //普通订单接口
    public void submitOrder(BaseActivity baseActivity, String addressId, int couponId, String goodsId, String itemId, String goodsNum, String act, int isGift, int foundId, String note) {
        if(payType == -1){
            Tos.showShortToastSafe("请选择支付方式");
            return;
        }
        // All four options are handled here; 0 and 1 share the UnionPay helper and differ only in
        // the SE type they pass.
        switch (payType) {
            case 2:
                aliPayUtils = new AliPayUtils(baseActivity);
                aliPayUtils.submitOrder(addressId,couponId,goodsId,itemId,goodsNum,act,isGift,foundId,note);
                break;
            case 3:
                wxPayUtils = new WxPayUtils(baseActivity);
                wxPayUtils.submitOrder(addressId,couponId,goodsId,itemId,goodsNum,act,isGift,foundId,note);
                break;
            case 0:
            case 1:
                upPayUtils = new UpPayUtils(baseActivity);
                // Sending null makes this a plain UnionPay card order; sending mSeType makes it a
                // phone-pay order.
                upPayUtils.submitOrder(addressId,couponId,goodsId,itemId,goodsNum,act,isGift,foundId,payType == 1 ? mSeType : null,note);
                break;
        }
    }

    //确认拼团订单
    public void comfirm_team_order(BaseActivity baseActivity, String addressId, int couponId, String goodsId, String itemId, String goodsNum, int foundId, String note) {
        if(payType == -1){
            Tos.showShortToastSafe("请选择支付方式");
            return;
        }
        switch (payType) {
            case 2:
                aliPayUtils = new AliPayUtils(baseActivity);
                aliPayUtils.comfirm_team_order(addressId,couponId,goodsId,itemId,goodsNum,foundId,note);
                break;
            case 3:
                wxPayUtils = new WxPayUtils(baseActivity);
                wxPayUtils.comfirm_team_order(addressId,couponId,goodsId,itemId,goodsNum,foundId,note);
                break;
            case 0:
            case 1:
                upPayUtils = new UpPayUtils(baseActivity);
                // Same split as submitOrder: phone pay passes the stored SE type, card pay passes
                // null.
                upPayUtils.comfirm_team_order(addressId,couponId,goodsId,itemId,goodsNum,foundId,payType == 1 ? mSeType : null,note);
                break;
        }
    }

    //提交预售订单
    public void submit_presell_order(BaseActivity baseActivity, int isGift, String goodsId, String itemId, String goodsNum, int couponId, String addressId, String note) {
        if(payType == -1){
            Tos.showShortToastSafe("请选择支付方式");
            return;
        }
        switch (payType) {
            case 2:
                aliPayUtils = new AliPayUtils(baseActivity);
                aliPayUtils.submit_presell_order(isGift,goodsId,itemId,goodsNum,couponId,addressId,note);
                break;
            case 3:
                wxPayUtils = new WxPayUtils(baseActivity);
                wxPayUtils.submit_presell_order(isGift,goodsId,itemId,goodsNum,couponId,addressId,note);
                break;
            case 0:
            case 1:
                upPayUtils = new UpPayUtils(baseActivity);
                // Same split as submitOrder: phone pay passes the stored SE type, card pay passes
                // null.
                upPayUtils.submit_presell_order(isGift,goodsId,itemId,goodsNum,couponId,addressId,payType == 1 ? mSeType : null,note);
                break;
        }
    }

    //创建订单,预售，普通订单支付
    public void createPayOrderAlipay(BaseActivity baseActivity, String order_no, int fromPresalePay) {
        // A null or empty order number returns at once and shows no toast, unlike the -1 check
        // below.
        if(ObjectUtils.isEmpty(order_no)){
            return;
        }
        if(payType == -1){
            Tos.showShortToastSafe("请选择支付方式");
            return;
        }
        switch (payType) {
            case 2:
                aliPayUtils = new AliPayUtils(baseActivity);
                // fromPresalePay 4 sends 13 to Alipay, 14 to WeChat or 12 to UnionPay; any other
                // value sends 1, 3 or 4.
                aliPayUtils.createPayOrderAlipay(order_no,fromPresalePay == 4? 13 : 1);
                break;
            case 3:
                wxPayUtils = new WxPayUtils(baseActivity);
                wxPayUtils.createPayOrderWechat(order_no, fromPresalePay == 4? 14 : 3);
                break;
            case 0:
            case 1:
                upPayUtils = new UpPayUtils(baseActivity);
                // The SE-type rule matches the order calls, so phone pay sends mSeType and card
                // pay sends null.
                upPayUtils.createPayOrderUnionpay(order_no, payType == 1 ? mSeType : null, 0, fromPresalePay == 4? 12 : 4);
                break;
        }
    }

    /**
     * The UnionPay SDK's answer ("success", "fail" or "cancel"), as the hosting activity's
     * onActivityResult receives it.
     */
    public void onPayResult(String msg) {
        // Only the UnionPay helper takes results here; before any UnionPay call upPayUtils is null
        // and the result is dropped.
        if (upPayUtils != null) {
            upPayUtils.onPayResult(msg);
        }
    }

    /**
     * Tells each live helper to drop its activity reference, then nulls the field, so a later
     * onPayResult does nothing until a new pay call creates a helper.
     */
    public void clearActivityRefer(){
        if(aliPayUtils != null){
            aliPayUtils.clearActivityRefer();
            aliPayUtils = null;
        }
        if(wxPayUtils != null){
            wxPayUtils.clearActivityRefer();
            wxPayUtils = null;
        }
        if(upPayUtils != null){
            upPayUtils.clearActivityRefer();
            upPayUtils = null;
        }
    }

    /**
     * Pass 0 or 1 only after the SE query has inflated the matching stub, since the case below
     * dereferences those views, as hideSelect does while 0 or 1 is still selected. hideSelect runs
     * before payType changes, so it clears the old option's icon.
     */
    public void setBuyType(int buyType) {
        hideSelect();
        this.payType = buyType;
        switch (payType){
            case 0:
                upPay.setImageResource(R.mipmap.btn_shopping_bags_select);
                break;
            case 1:
                phonePay.setImageResource(R.mipmap.btn_shopping_bags_select);
                break;
            case 2:
                aliPay.setImageResource(R.mipmap.btn_shopping_bags_select);
                break;
            case 3:
                wxPay.setImageResource(R.mipmap.btn_shopping_bags_select);
                break;
            default:
                break;
        }
    }
}
