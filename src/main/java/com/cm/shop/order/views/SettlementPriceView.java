/*
 * Builds the price summary of the checkout screen: goods price, discount, coupon row, points,
 * delivery mode, freight template and a buyer note field. The host activity fills it with
 * setSettlementPrice. Later it may update the chosen coupon through setCouponInfo, or swap the
 * coupon row for a points row through setHideCouponsRoot. It reads the typed note back with
 * getSettlementPriceUserNote. Coupon selection runs through a dialog whose choice goes to the
 * hosting OrderBaseActivity, which holds the selected coupon id.
 */
package com.cm.shop.order.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.mine.bean.BuyNowBean;
import com.cm.shop.order.OrderBaseActivity;
import com.cm.shop.widget.dialog.SelectCouponDialog;

import java.util.List;

public  class SettlementPriceView extends FrameLayout {
    private TextView shopPrice;
    private TextView goodsDiscountPrice;
    private TextView goodsCouponsDetail;
    private LinearLayout goodsCouponsRoot;
    private TextView goodsCoupons;
    private ImageView goodsCouponsMore;
    private LinearLayout mIntegral_ll;
    private TextView mIntegral_tv;
    private TextView modeOfDistribution;
    private TextView templateInfo;
    private EditText userNote;

    public SettlementPriceView(@NonNull Context context) {
        super(context);
        initSettlementPriceView();
    }
    public SettlementPriceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initSettlementPriceView();
    }
    public SettlementPriceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettlementPriceView();
    }
    /**
     * All lookups happen once per instance, and the layout is inflated with this view as parent.
     */
    private void initSettlementPriceView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.settlement_price,this);
        shopPrice = view.findViewById(R.id.shop_price);
        goodsDiscountPrice = view.findViewById(R.id.goods_discount_price);
        goodsCouponsDetail = view.findViewById(R.id.goods_coupons_detail);
        goodsCouponsRoot = view.findViewById(R.id.goods_coupons_root);
        goodsCoupons = view.findViewById(R.id.goods_coupons);
        goodsCouponsMore = view.findViewById(R.id.goods_coupons_more);
        mIntegral_ll = view.findViewById(R.id.integral_ll);
        mIntegral_tv = view.findViewById(R.id.integral_tv);
        modeOfDistribution = view.findViewById(R.id.mode_of_distribution);
        templateInfo = view.findViewById(R.id.template_info);
        userNote = view.findViewById(R.id.user_note);
    }
    /**
     * @param shopPrice 商品价格
     * @param goodsDiscountPrice 商品优惠
     * @param goodsCouponsDetail 商品优惠券详情
     * @param goodsCoupons 商品优惠券
     * @param modeOfDistribution 配送方式
     * @param template_info 运费模板
     * @param cart_coupon_list 优惠券列表
     */
    public void setSettlementPrice(String shopPrice, String goodsDiscountPrice, String goodsCouponsDetail,
                                   String goodsCoupons, String modeOfDistribution, String template_info,
                                   List<BuyNowBean.CartUsableCouponListBean> cart_coupon_list) {
        // Amounts are prefixed with the currency string resource, and the discount always gets a
        // leading minus.
        this.shopPrice.setText(getResources().getString(R.string.price_rmb) + shopPrice);
        this.goodsDiscountPrice.setText("-"+getResources().getString(R.string.price_rmb) + goodsDiscountPrice);
        // An empty detail leaves the text the view already had; it does not clear it.
        if(!TextUtils.isEmpty(goodsCouponsDetail)){
            this.goodsCouponsDetail.setText("( " + goodsCouponsDetail + " )");
        }
        // goodsCoupons doubles as a mode flag. One fixed prompt string means coupons can be
        // chosen, the other means none are available, and any other value is treated as an amount,
        // so "5" shows as minus currency 5. Only the choosable case wires up the selection dialog.
        if (TextUtils.equals("选择优惠券",goodsCoupons)){
            this.goodsCoupons.setText(goodsCoupons);
            setCouponsMore(cart_coupon_list);
        }else if (TextUtils.equals("暂无可选优惠券",goodsCoupons)){
            this.goodsCoupons.setText("暂无可选优惠券");
            this.goodsCouponsMore.setVisibility(View.GONE);
        }else {
            this.goodsCoupons.setText( "-"+ getResources().getString(R.string.price_rmb) + goodsCoupons);
        }
        this.modeOfDistribution.setText(modeOfDistribution);
        this.templateInfo.setText(template_info);
    }

    /**
     * A null or empty list returns early, which leaves the row unclickable. The dialog is created
     * on the first tap and kept in the listener, so later taps reshow the same instance with the
     * data it was given then. The context must be an OrderBaseActivity.
     */
    private void setCouponsMore( List<BuyNowBean.CartUsableCouponListBean> coupon_info) {
        if(ObjectUtils.isEmpty(coupon_info)){
            return;
        }
        goodsCouponsRoot.setOnClickListener(new OnClickListener() {
            private SelectCouponDialog mSelectCouponDialog;
            @Override
            public void onClick(View v) {
                if(mSelectCouponDialog != null){
                    mSelectCouponDialog.show();
                    return;
                }
                mSelectCouponDialog = new SelectCouponDialog(getContext());
                mSelectCouponDialog.show();
                //选中的优惠券id
                mSelectCouponDialog.setData(coupon_info,((OrderBaseActivity)getContext()).getCoupon_id());
                // A zero id is ignored and the dialog stays open. Any other id is passed to the
                // activity's chooseCoupon, and then the dialog closes.
                mSelectCouponDialog.setOnSpecClickListener(new SelectCouponDialog.OnSpecClickListener() {
                    @Override
                    public void onDefine(int couponId) {
                        if(couponId != 0){
                            ((OrderBaseActivity)getContext()).chooseCoupon(couponId);
                            mSelectCouponDialog.dismiss();
                        }

                    }
                });
            }
        });
    }

    /**
     * Returns the note as currently typed, or an empty string when nothing was entered.
     */
    public String getSettlementPriceUserNote() {
        return  this.userNote.getText().toString();
    }

    /**
     * Hides the coupon row and shows the points row with the given text. No method in this class
     * reverses the swap.
     */
    public void setHideCouponsRoot(String integral) {
        goodsCouponsRoot.setVisibility(GONE);
        mIntegral_ll.setVisibility(VISIBLE);
        mIntegral_tv.setText(integral);
    }

    /**
     * Overwrites the coupon amount after a choice. The minimum-order detail is replaced only when
     * it is non-empty, so an empty value keeps the previous text.
     */
    public void setCouponInfo(String couponAmout,String minOrderAmount) {
        goodsCoupons.setText("-"+getResources().getString(R.string.price_rmb) + couponAmout);
        if(ObjectUtils.isNotEmpty(minOrderAmount)){
            this.goodsCouponsDetail.setText( "( " + minOrderAmount + " )");
        }
    }
}
