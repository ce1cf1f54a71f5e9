/*
 * Binds VipGoodsBean goods entries to rows of the item_index layout through BaseQuickAdapter. The
 * convert override sets no row views from the item.
 */
package com.cm.shop.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.mine.bean.VipGoodsBean;

import java.util.List;

public class VipGoodsAdapter extends BaseQuickAdapter<VipGoodsBean.GoodsListBean, BaseViewHolder> {

    public VipGoodsAdapter(List<VipGoodsBean.GoodsListBean> data) {
        super(R.layout.item_index, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipGoodsBean.GoodsListBean item) {
    }
}
