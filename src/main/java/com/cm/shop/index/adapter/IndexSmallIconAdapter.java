/*
 * Inflates item_index_small_icon once per IndexBean in the list; convert reads none of the bean's
 * fields, so each row shows only what the layout itself defines.
 */
package com.cm.shop.index.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.index.bean.IndexBean;

import java.util.List;

public class IndexSmallIconAdapter extends BaseQuickAdapter<IndexBean,BaseViewHolder> {
    public IndexSmallIconAdapter(List<IndexBean> data) {
        super(R.layout.item_index_small_icon,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IndexBean item) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }
}
