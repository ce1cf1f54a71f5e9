/*
 * Supplies MineBean rows to a list; BaseQuickAdapter inflates item_mine for each row and calls
 * convert once per bound row.
 */
package com.cm.shop.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.mine.bean.MineBean;
import com.cm.shop.widget.TextDialog;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<MineBean, BaseViewHolder> {
    private TextDialog textDialog;
    public MineAdapter(List<MineBean> data) {
        super(R.layout.item_mine, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, MineBean item) {

    }

}
