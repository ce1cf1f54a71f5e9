/*
 * Shows a bottom-anchored coupon picker: a full-width list of usable coupons with a back button
 * and a confirm button. The caller sets a listener, shows the dialog, then passes the coupons to
 * setData. On confirm, the adapter's selected id is handed to the listener.
 */
package com.cm.shop.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.cm.shop.R;
import com.cm.shop.mine.bean.BuyNowBean;
import com.cm.shop.order.activitys.OrderCouponAdapter;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.List;

public class SelectCouponDialog extends Dialog {
    public SelectCouponDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);

    }

    private OnSpecClickListener mOnSpecClickListener;
    private RecyclerView couponsRv;

    public void setOnSpecClickListener(OnSpecClickListener onSpecClickListener) {
        mOnSpecClickListener = onSpecClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon);

        Window window = this.getWindow();
        // Pins the window to the bottom edge at full screen width, with its height following the
        // content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.goods_spec_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does nothing until both a listener is set and setData has built the
                // adapter. It never dismisses the dialog, so the listener must close it if needed.
                if (mOnSpecClickListener != null&&mOrderCouponAdapter!=null) {
                    mOnSpecClickListener.onDefine(mOrderCouponAdapter.getSelectId());
                }
            }
        });

        couponsRv = findViewById(R.id.goods_spec_rv);
    }
    private OrderCouponAdapter mOrderCouponAdapter;
    /**
     * couponsRv is only assigned in onCreate, so calling this before the dialog is first shown
     * hits a null view. Each call builds a new adapter, discarding any earlier selection.
     */
    public void setData(List<BuyNowBean.CartUsableCouponListBean> list,int orderId){
        couponsRv.setLayoutManager(new LinearNoBugLayoutManager(getContext()));
        mOrderCouponAdapter=new OrderCouponAdapter(list,orderId);
        couponsRv.setAdapter(mOrderCouponAdapter);
    }

    public interface OnSpecClickListener {
        void onDefine(int selectId);
    }
}
