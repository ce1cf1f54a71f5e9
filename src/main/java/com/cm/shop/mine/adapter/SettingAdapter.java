/*
 * Adapter for item_setting rows built from SettingBean items; convert writes nothing to the row,
 * so each row shows the layout exactly as inflated.
 */
package com.cm.shop.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.mine.bean.RealNameAuthenticationBean;
import com.cm.shop.mine.bean.SettingBean;

import java.util.List;

public class SettingAdapter extends BaseQuickAdapter<SettingBean, BaseViewHolder> {

    private RealNameAuthenticationBean realNameAuthenticationBean;
    public SettingAdapter(List<SettingBean> data) {
        super(R.layout.item_setting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingBean item) {
    }

}
