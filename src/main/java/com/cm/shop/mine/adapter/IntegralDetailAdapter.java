/*
 * Fills each points-history row with the change description, the points and the creation time from
 * one ResultBean.
 */
package com.cm.shop.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.mine.bean.IntegralDetailBean;

import java.util.List;

public class IntegralDetailAdapter extends BaseQuickAdapter<IntegralDetailBean.ResultBean, BaseViewHolder> {

    public IntegralDetailAdapter(List<IntegralDetailBean.ResultBean> data) {
        super(R.layout.item_integral_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailBean.ResultBean item) {
        // Values are written as the bean returns them, with no formatting or null handling here.
        helper.setText(R.id.integral_detail_desc,item.getChange_desc())
                .setText(R.id.integral_detail_pay_points,item.getPoints())
                .setText(R.id.integral_detail_change_time,item.getCreated_at());
    }
}
