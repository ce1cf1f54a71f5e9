/*
 * Shows one sub-category per row, as an image loaded with Glide and a mobile name, all from a
 * single item layout.
 */
package com.cm.shop.classfy.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.classfy.bean.ClassfyBean;
import com.cm.shop.framwork.glide.GlideUtils;

import java.util.List;

public class ClassfyAdapter extends BaseQuickAdapter<ClassfyBean.CategoryListBean.SonBean,BaseViewHolder> {

    public ClassfyAdapter(List<ClassfyBean.CategoryListBean.SonBean> data) {
        // A single layout is used for every row, so no item types are needed.
        super(R.layout.item_classfy_select,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassfyBean.CategoryListBean.SonBean item) {
        ImageView iconIv = (ImageView)helper.getView(R.id.item_index_select_icon);
        TextView nameTv = (TextView)helper.getView(R.id.name_tv);
        // Both views are set on every bind, so a reused row never keeps the previous item's image
        // or name.
        GlideUtils.DisPlayImage(mContext,item.getImage(),iconIv);
        nameTv.setText(item.getMobile_name());
    }
}
