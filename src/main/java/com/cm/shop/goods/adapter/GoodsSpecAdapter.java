/*
 * Lists spec groups, showing each group's name above a nested horizontal list. The selected
 * position and type given to the constructor are kept in final fields for the adapter's lifetime.
 */
package com.cm.shop.goods.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.goods.bean.GoodsIBean;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.List;

public class GoodsSpecAdapter extends BaseQuickAdapter<GoodsIBean.GoodsSpecItemBean, BaseViewHolder> {
    private final int mIsSelect;
    private final int mType;

    public GoodsSpecAdapter(@Nullable List<GoodsIBean.GoodsSpecItemBean> data, int selectPosition, int type) {
        super(R.layout.item_goods_spec, data);
        mIsSelect = selectPosition;
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsIBean.GoodsSpecItemBean item) {
        helper.setText(R.id.item_goods_spec_name, item.getName());
        RecyclerView item_goods_spec_rv = helper.getView(R.id.item_goods_spec_rv);

        // Each bind makes a new horizontal linear manager for the row's nested list, so a recycled
        // row never keeps the previous group's manager.
        LinearNoBugLayoutManager mLayoutManager =
                new LinearNoBugLayoutManager(mContext);
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        item_goods_spec_rv.setLayoutManager(mLayoutManager);

    }

    public int getSelectItemId() {
        return 0;
    }

}
