/*
 * Maps an order-state code to a single status line. setStatusContent picks fixed text for each
 * code, covering normal, two-stage presell and group-buy states. Only the waiting-for-team case
 * uses the second argument, inserting how many more people are needed.
 */
package com.cm.shop.order.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cm.shop.R;

public class OrderStatusView extends FrameLayout {

    private TextView order_status;

    public OrderStatusView(Context context) {
        super(context);
        initOrderStatusView();
    }

    public OrderStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOrderStatusView();
    }

    public OrderStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOrderStatusView();
    }

    private void initOrderStatusView() {
        View view_root = LayoutInflater.from(getContext()).inflate(R.layout.order_status, this);
        order_status = view_root.findViewById(R.id.order_status);
    }

    /**
     * orderState must not be null, because switching on a null String throws NullPointerException.
     * lack is read only for WAITTEAM.
     */
    public void setStatusContent(String orderState, String lack) {
        switch (orderState) {
            case "WAITPAY":
                order_status.setText("待支付");
                break;
            case "WAITSEND":
                order_status.setText("待发货");
                break;
            case "WAITRECEIVE":
                order_status.setText("待收货");
                break;
            case "WAITCCOMMENT":
                order_status.setText("待评价");
                break;
            case "CANCEL":
                order_status.setText("已取消");
                break;
            case "PRESELL_STEPONE_CANPAY":
                order_status.setText("第一阶段: 待支付");
                break;
            // This code and PRESELL_STEPTWO_WAITPAY both show the same second-stage
            // pending-payment text.
            case "PRESELL_STEPTWO_CANPAY":
                order_status.setText("第二阶段: 待支付");
                break;
            case "PRESELL_STEPONE_CANTPAY":
                order_status.setText("第一阶段: 已失效");
                break;
            case "PRESELL_STEPTWO_CANTPAY":
                order_status.setText("第二阶段: 已失效");
                break;
            case "PRESELL_STEPTWO_WAITPAY":
                order_status.setText("第二阶段: 待支付");
                break;
            case "TEAMCOMMENT":
                order_status.setText("拼团成功");
                break;
            case "TEAMFAILD":
                order_status.setText("拼团失败");
                break;
            case "WAITTEAM":
                // lack is inserted as given: for example, "2" produces a message saying two more
                // people are needed, and null prints as "null".
                order_status.setText("还差" + lack + "人,超值商品立马到手");
                break;
            // Any code not listed above, including unknown or misspelt ones, is shown as
            // completed.
            default:
                order_status.setText("已完成");
        }
    }

}
