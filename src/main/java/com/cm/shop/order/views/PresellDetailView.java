/*
 * Inflates the presell order-detail layout and keeps references to its text views. These cover the
 * two payment stages, the payment time, the delivery mode, coupons and points. All binding happens
 * once, on the constructor path, and this class writes no text to these views after binding them.
 */
package com.cm.shop.order.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cm.shop.R;

public class PresellDetailView extends FrameLayout {

    /**
     * The fields come in pairs that follow the layout: the stage-one label with the deposit price,
     * and the stage-two label with the order amount.
     */
    private TextView presellProgressOne;
    private TextView presellProgressOneDepositPrice;
    private TextView presellProgressTwo;
    private TextView presellProgressTwoOrderAmount;
    private TextView presellPaymentTime;
    private TextView modeOfDistribution;
    private TextView mGoods_coupons;
    private TextView mPoints_tv;

    public PresellDetailView(Context context) {
        super(context);
        initPresellDetailView();
    }

    public PresellDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPresellDetailView();
    }

    public PresellDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPresellDetailView();
    }

    /**
     * Each id is looked up in the inflated root, so an id absent from presell_detail leaves its
     * field null.
     */
    private void initPresellDetailView() {
        View view_root = LayoutInflater.from(getContext()).inflate(R.layout.presell_detail, this);
        presellProgressOne = view_root.findViewById(R.id.presell_progress_one);
        presellProgressOneDepositPrice = view_root.findViewById(R.id.presell_progress_one_deposit_price);
        presellProgressTwo = view_root.findViewById(R.id.presell_progress_two);
        presellProgressTwoOrderAmount = view_root.findViewById(R.id.presell_progress_two_order_amount);
        presellPaymentTime = view_root.findViewById(R.id.presell_payment_time);
        modeOfDistribution = view_root.findViewById(R.id.mode_of_distribution);
        mGoods_coupons = view_root.findViewById(R.id.goods_coupons);
        mPoints_tv = view_root.findViewById(R.id.points_tv);
    }

}
