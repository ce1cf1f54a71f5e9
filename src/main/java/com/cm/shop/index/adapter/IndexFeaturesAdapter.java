/*
 * Binds each nav entry of the feature grid: its icon is loaded through GlideUtils with the extra
 * flag false, and its name is set as the label. Items are bound as given, with no click handling
 * in this adapter.
 */
package com.cm.shop.index.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.index.bean.IndexBean;

import java.util.List;

/**
 * 我的特色
 */


public class IndexFeaturesAdapter extends BaseQuickAdapter<IndexBean.NavBean, BaseViewHolder> {

    public IndexFeaturesAdapter(List<IndexBean.NavBean> data) {
        super(R.layout.item_index_features, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IndexBean.NavBean item) {
        GlideUtils.DisPlayImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv), false);
        helper.setText(R.id.tv, item.getName());
    }


}
