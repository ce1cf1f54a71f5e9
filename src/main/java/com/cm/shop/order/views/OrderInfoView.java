/*
 * Displays an order's points, serial number and timestamps as labelled text lines. The constructor
 * binds the five text views once, and setOrderInfo fills all of them in one call. It substitutes
 * placeholder text when the payment or shipping time is missing.
 */
package com.cm.shop.order.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cm.shop.R;

public class OrderInfoView extends FrameLayout {

    private TextView getPoint;
    private TextView orderSn;
    private TextView addTime;
    private TextView payTime;
    private TextView shippingTime;

    public OrderInfoView(Context context) {
        super(context);
        initOrderInfoView();
    }

    public OrderInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOrderInfoView();
    }

    public OrderInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOrderInfoView();
    }

    private void initOrderInfoView() {
        View view_root = LayoutInflater.from(getContext()).inflate(R.layout.order_info, this);
        getPoint = view_root.findViewById(R.id.get_point);
        orderSn = view_root.findViewById(R.id.order_sn);
        addTime = view_root.findViewById(R.id.add_time);
        payTime = view_root.findViewById(R.id.pay_time);
        shippingTime = view_root.findViewById(R.id.shipping_time);
    }

    /**
     * The payTime and shippingTime parameters shadow the fields, so the text views are reached
     * through this. Values are concatenated as given, so a null point, sn or time prints as
     * "null".
     */
    public void setOrderInfo(String point, String sn, String time, String payTime, String shippingTime) {
        getPoint.setText("获得积分：交易完成后可获得" + point + "积分");
        this.orderSn.setText("订单编号：" + sn);
        this.addTime.setText("创建日期：" + time);
        // An empty or "0" time means no payment yet: for example, "0" is replaced by the unpaid
        // placeholder before the label is built.
        if (TextUtils.isEmpty(payTime) || payTime.equals("0")) {
            payTime = "未付款";
        }
        this.payTime.setText("付款时间：" + payTime);
        // Shipping follows the same rule: an empty or "0" time becomes the "none" placeholder.
        if (TextUtils.isEmpty(shippingTime) || shippingTime.equals("0")) {
            shippingTime = "无";
        }
        this.shippingTime.setText("发货时间：" + shippingTime);
    }
}
