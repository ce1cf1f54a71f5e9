/*
 * Draws order-category tabs from OrderNavigationBean items, coloring the selected one and showing
 * its underline view. Selection lives in each bean's show flag; setTextType moves it by English
 * name and then rebinds every row.
 */
package com.cm.shop.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.mine.bean.OrderNavigationBean;

import java.util.List;

public class OrderNavigationAdapter extends BaseQuickAdapter<OrderNavigationBean, BaseViewHolder> {


    public OrderNavigationAdapter(List<OrderNavigationBean>data){
        super(R.layout.item_order_navigaion,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderNavigationBean item) {

        LinearLayout ll=(LinearLayout)helper.getView(R.id.item_order_navigation_name);
        TextView tv=ll.findViewById(R.id.tv);
        View view=ll.findViewById(R.id.down_view);

        tv.setText(item.getName());
        // Unselected tabs make the underline INVISIBLE rather than GONE, so it keeps its space and
        // the text does not shift when the selection changes.
        if(item.isShow()){
            tv.setTextColor(helper.itemView.getResources().getColor(R.color.color_coupon_toptab_h));
            view.setVisibility(View.VISIBLE);
        }else{
            tv.setTextColor(helper.itemView.getResources().getColor(R.color.color_coupon_toptab_def));
            view.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * After the loop, only beans whose name_en equals newEntryType and differs from oldEntryType
     * stay selected; if both arguments are equal, no tab is selected. ObjectUtils.equals lets
     * either name be null.
     */
    public void setTextType(String oldEntryType, String newEntryType) {
        List<OrderNavigationBean> data = getData();
        for (int i = 0; i < data.size(); i++) {

            OrderNavigationBean bean = data.get(i);
            if (ObjectUtils.equals(bean.getName_en(), oldEntryType)) {
                bean.setShow(false);
            } else {
                if (ObjectUtils.equals(bean.getName_en(), newEntryType)) {
                    bean.setShow(true);
                } else {
                    bean.setShow(false);
                }
            }
        }

        notifyDataSetChanged();

    }
}
