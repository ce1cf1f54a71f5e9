/*
 * Binds collected-goods DataBean entries to rows of the item_vipfreegoods layout through
 * BaseQuickAdapter. The convert override sets no row views from the item.
 */
package com.cm.shop.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.mine.bean.CollectionBean;

import java.util.List;

public class VipFreeGoodsAdapter extends BaseQuickAdapter<CollectionBean.CollectedGoodsBean.DataBean, BaseViewHolder> {

    public VipFreeGoodsAdapter(List<CollectionBean.CollectedGoodsBean.DataBean> data) {
        super(R.layout.item_vipfreegoods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean.CollectedGoodsBean.DataBean item) {
    }
}
