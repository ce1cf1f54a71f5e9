/*
 * Renders the read-only price breakdown of an existing order. It inflates a fixed layout into
 * itself and caches all its text views once, at construction. Callers fill the normal breakdown
 * through setPriceDetail. For presale orders they call setPreSellBean, which hides the common
 * block and shows the two-stage deposit and balance block instead. Both setters only write text
 * and visibility onto the cached views, so each call overwrites what the previous one showed.
 */
package com.cm.shop.order.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.mine.bean.OrderDetailBean;

public  class PriceDetailView extends FrameLayout {
    private TextView shopPrice;
    private LinearLayout mComm_ll;
    private LinearLayout mPrese_ll;
    private TextView mPresellProgressOne;
    private TextView mPresellProgressOneDepositPrice;
    private TextView mPresellProgressTwo;
    private TextView mPresellProgressTwoOrderAmount;
    private TextView mPresellPaymentTime;
    private TextView goodsDiscountPrice;
    private TextView goodsCouponsDetail;
    private TextView goodsCoupons;
    private TextView modeOfDistribution;
    private TextView goodsCount;
    private TextView totalPrice;
    private TextView mPoints_tv;

    public PriceDetailView(@NonNull Context context) {
        super(context);
        initSettlementPriceView();
    }
    public PriceDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initSettlementPriceView();
    }
    public PriceDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettlementPriceView();
    }
    /**
     * Every constructor ends here, so the lookups run once per instance. The layout is inflated
     * with this view as parent, so its children attach directly to the frame. Each id must exist
     * in price_details, or the setters later dereference a null view.
     */
    private void initSettlementPriceView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.price_details,this);
        shopPrice = view.findViewById(R.id.shop_price);
        mComm_ll = view.findViewById(R.id.comm_ll);
        mPrese_ll = view.findViewById(R.id.prese_ll);
        mPresellProgressOne = view.findViewById(R.id.presell_progress_one);
        mPresellProgressOneDepositPrice = view.findViewById(R.id.presell_progress_one_deposit_price);
        mPresellProgressTwo = view.findViewById(R.id.presell_progress_two);
        mPresellProgressTwoOrderAmount = view.findViewById(R.id.presell_progress_two_order_amount);
        mPresellPaymentTime = view.findViewById(R.id.presell_payment_time);
        goodsDiscountPrice = view.findViewById(R.id.goods_discount_price);
        goodsCouponsDetail = view.findViewById(R.id.goods_coupons_detail);
        goodsCoupons = view.findViewById(R.id.goods_coupons);
        modeOfDistribution = view.findViewById(R.id.mode_of_distribution);
        goodsCount = view.findViewById(R.id.goods_count);
        totalPrice = view.findViewById(R.id.total_price);
        mPoints_tv = view.findViewById(R.id.points_tv);
    }
    /**
     * 设置价格清单
     * @param shopPrice 商品价格
     * @param goodsDiscountPrice 商品优惠
     * @param goodsCouponsDetail 商品优惠券详情
     * @param goodsCoupons 商品优惠券
     * @param modeOfDistribution 配送方式
     * @param express_sf 未使用
     * @param goodsCount 商品件数
     * @param totalPrice 总价
     * @param points 积分
     */
    public void setPriceDetail(String shopPrice,String goodsDiscountPrice,String goodsCouponsDetail,
                               String goodsCoupons,String modeOfDistribution,String express_sf,String goodsCount,String totalPrice,String points) {
        // Prices arrive as preformatted strings and only get a prefix. A shopPrice of "99.00"
        // shows as ¥99.00, and the discount and coupon amounts also get a minus sign, so "10"
        // becomes -¥10. A null argument is concatenated as the text null.
        this.shopPrice.setText("¥" + shopPrice);
        this.goodsDiscountPrice.setText("-¥" + goodsDiscountPrice);
        this.goodsCouponsDetail.setText(goodsCouponsDetail);
        this.goodsCoupons.setText("-¥"+goodsCoupons);
        // An empty or null delivery mode falls back to a fixed courier label, so the row is never
        // left blank.
        if(ObjectUtils.isNotEmpty(modeOfDistribution)){
            this.modeOfDistribution.setText(modeOfDistribution);
        }else {
            this.modeOfDistribution.setText("顺丰速递");
        }
        // The count is wrapped into a sentence meaning "N items in total", so "3" reads as three
        // items, and the points get a trailing unit label.
        this.goodsCount.setText("共" + goodsCount + "件商品");
        this.totalPrice.setText("¥"+totalPrice);
        this.mPoints_tv.setText(points+" 积分");
    }

    /**
     * @param presell info内容
     * @param status  预售中状态
     * @param type    订单类型
     */
    public void setPreSellBean(OrderDetailBean.OrderInfoBean.PresellBean presell, String status, String type){
        // The common block is hidden and the presale block shown. Neither setter here restores the
        // common block afterwards.
        mComm_ll.setVisibility(View.GONE);
        mPrese_ll.setVisibility(View.VISIBLE);
        // The balance start time comes from step two. The presell object and both of its step
        // objects must be non-null, because each getter chain is dereferenced directly.
        mPresellPaymentTime.setText(presell.getStep_two().getPay_start_time_f() + "开始支付尾款"+ "\n" +"完成尾款支付五天内发货");
        // The status string is mapped to an index first, and the index then picks the label pair.
        // The status must be non-null, since switching on a null String throws. Any status not
        // listed leaves num at -1, which reaches the default branch and shows both stages as
        // completed.
        int num = -1;
        switch (status){
            case "PRESELL_STEPONE_CANPAY":
                num = 0;
                break;
            case "PRESELL_STEPONE_CANTPAY":
                num = 1;
                break;
            case "PRESELL_STEPTWO_CANPAY":
                num = 2;
                break;
            case "PRESELL_STEPTWO_CANTPAY":
                num = 3;
                break;
            case "PRESELL_STEPTWO_WAITPAY":
                num = 4;
                break;
        }
        // For example, PRESELL_STEPTWO_CANPAY maps to 2, which shows stage one as completed and
        // stage two as awaiting payment.
        switch (num){
            case 0:
                mPresellProgressOne.setText("第一阶段: 待支付");
                mPresellProgressTwo.setText("第二阶段: 待支付");
                break;
            case 1:
                mPresellProgressOne.setText("第一阶段: 已失效");
                mPresellProgressTwo.setText("第二阶段: 已失效");
                break;
            case 2:
                mPresellProgressOne.setText("第一阶段: 已完成");
                mPresellProgressTwo.setText("第二阶段: 待支付");
                break;
            case 3:
                mPresellProgressOne.setText("第一阶段: 已完成");
                mPresellProgressTwo.setText("第二阶段: 已失效");
                break;
            case 4:
                mPresellProgressOne.setText("第一阶段: 已完成");
                mPresellProgressTwo.setText("第二阶段: 未开始付尾款");
                break;
            default:
                mPresellProgressOne.setText("第一阶段：已完成");
                mPresellProgressTwo.setText("第二阶段：已完成");
        }
        // The deposit and final amount are set on every call, whatever the status, with the same
        // currency prefix as the other prices.
        mPresellProgressOneDepositPrice.setText("¥"+presell.getStep_one().getDeposit_price());
        mPresellProgressTwoOrderAmount.setText("¥"+presell.getStep_two().getOrder_amount());
    }

}
