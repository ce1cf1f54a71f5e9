/*
 * Lets the buyer pick a delivery type from a two-entry picker and reports the choice. Each tap on
 * the row builds a fresh picker, preselected at the current type. Choosing an entry stores its
 * index, updates the label and notifies the optional listener. setBanClicked locks the row, so
 * taps return early, and it hides the arrow icon.
 */
package com.cm.shop.order.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cm.shop.R;

import java.util.ArrayList;
import java.util.List;

public class BuyClassView extends FrameLayout {

    /**
     * Index of the picked entry, either 0 or 1. It starts at 0, which matches the first picker
     * entry.
     */
    private int buyClassType;
    private View mBuy_class_view;
    private OnBuyClassSelectListener mOnBuyClassSelectListener;
    private boolean banClicked;

    public BuyClassView(Context context) {
        super(context);
        buyClassType = 0;
        banClicked = false;
        initBuyClassView();
    }

    public BuyClassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        buyClassType = 0;
        banClicked = false;
        initBuyClassView();
    }

    public BuyClassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buyClassType = 0;
        banClicked = false;
        initBuyClassView();
    }

    private void initBuyClassView() {
        mBuy_class_view = LayoutInflater.from(getContext()).inflate(R.layout.buy_class, this);
        final TextView delivery_type_tv = mBuy_class_view.findViewById(R.id.delivery_type_tv);
        mBuy_class_view.findViewById(R.id.delivery_type_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the row is locked, no picker is built and the stored type stays unchanged.
                if (banClicked){
                    return;
                }
                // The order of the entries defines the stored value: index 0 is the first entry
                // and index 1 the second. Both the label logic and getBuyClassType rely on this
                // order.
                List<String> list = new ArrayList<>();
                list.add("立即配送");
                list.add("提货卡");
                OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 is the index in the list: for example, picking the second entry
                        // stores 1 and sets the label to the second entry's text.
                        buyClassType = options1;
                        delivery_type_tv.setText(buyClassType == 1 ? "提货卡" : "立即配送");
                        // The listener is optional; with none registered, the choice is still
                        // stored and shown.
                        if (mOnBuyClassSelectListener != null) {
                            mOnBuyClassSelectListener.onBuyClassSelectListener(buyClassType);
                        }
                    }
                }).setSubmitColor(Color.RED).setCancelColor(Color.GRAY).setSelectOptions(buyClassType)
                        .build();
                pvOptions.setPicker(list);
                pvOptions.show();
            }
        });
    }

    /**
     * 获取配置类型
     * 0:立即配送
     * 1:提货卡
     */
    public int getBuyClassType() {
        return buyClassType;
    }

    /**
     * Only hides the arrow and blocks new pickers; it does not reset the stored type.
     */
    public void setBanClicked(boolean isbanClicked){
        banClicked = isbanClicked;
        mBuy_class_view.findViewById(R.id.right_iv).setVisibility(banClicked ? GONE : VISIBLE);
    }

    public void setBuyClassSelectListener(OnBuyClassSelectListener onBuyClassSelectListener) {
        mOnBuyClassSelectListener = onBuyClassSelectListener;
    }

    public interface OnBuyClassSelectListener {
        void onBuyClassSelectListener(int buyClassType);
    }
}
