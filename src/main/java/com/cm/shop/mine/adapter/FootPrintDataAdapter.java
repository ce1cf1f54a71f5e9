/*
 * Lists footprint dates with one of them marked: convert styles each row's date text from its
 * bean's select flag, and setTextType moves that flag from one row to another and redraws the
 * list.
 */
package com.cm.shop.mine.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.mine.bean.FootPrintDataBean;

import java.util.List;

public class FootPrintDataAdapter extends BaseQuickAdapter<FootPrintDataBean, BaseViewHolder> {
    public FootPrintDataAdapter(@Nullable List<FootPrintDataBean> data) {
        super(R.layout.item_foot_print_date, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FootPrintDataBean item) {
        TextView textView=helper.getView(R.id.item_date);
        // Selected rows get the accent color at 20sp and other rows the dark color at 14sp,
        // because setTextSize(float) uses scaled pixels.
        if (item.isSelect()){
            textView.setTextColor(Color.parseColor("#BA2F52"));
            textView.setTextSize(20);
        }else {
            textView.setTextColor(Color.parseColor("#312D2F"));
            textView.setTextSize(14);
        }
    }

    /**
     * Both indexes must lie within getData(); clearing before setting means equal indexes stay
     * selected, and notifyDataSetChanged rebinds every row so convert repaints the styles.
     */
    public void setTextType(int oldPosition,int position){
        getData().get(oldPosition).setSelect(false);
        getData().get(position).setSelect(true);
        notifyDataSetChanged();
    }

}
