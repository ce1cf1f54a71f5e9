/*
 * Binds each coupon row: the row background follows the stored special style, and the coupon name,
 * end date and use scope go into the item layout.
 */
package com.cm.shop.mine.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.mine.bean.MyCouponBean;
import com.cm.shop.utils.UserInforSPUtils;

import java.util.List;

public class MyCouponAdapter extends BaseQuickAdapter<MyCouponBean.ResultBean, BaseViewHolder> {

    public MyCouponAdapter(List<MyCouponBean.ResultBean> data) {
        super(R.layout.item_my_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponBean.ResultBean item) {
        // Style value 2 picks the second coupon background, and any other value falls back to the
        // default one.
        helper.itemView.setBackgroundResource(
                UserInforSPUtils.getSpecialStyle() == 2 ? R.mipmap.ic_copuon_type_2 : R.mipmap.ic_copuon_type_0);

        helper.setText(R.id.item_coupon_price, item.getName())
                .setText(R.id.item_coupon_date, "有效期至：" + item.getUse_end_time_f());
        TextView view = helper.getView(R.id.item_coupon_content);
        if (ObjectUtils.equals("0", item.getCondition())) {
            view.setText(item.getUse_scope());
        } else {
            view.setText(item.getUse_scope());
        }
    }

}
