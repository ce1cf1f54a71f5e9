/*
 * Binds one banner entry to a carousel page: initView looks up the page's ImageView, and updateUI
 * then loads that entry's image URL into it through GlideUtils.
 */
package com.cm.shop.index.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.cm.shop.R;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.index.bean.IndexBean;

/**
 * 轮播图适配器
 */
public class IndexHeadBannerAdapter extends Holder<IndexBean.BannerBean> {

    private final Context context;
    private ImageView iv;

    public IndexHeadBannerAdapter(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }


    @Override
    protected void initView(View itemView) {
        iv = (ImageView) itemView.findViewById(R.id.item_head_image_banner);
    }

    @Override
    public void updateUI(IndexBean.BannerBean data) {
        // With no context the load is skipped, and the view keeps whatever image it already
        // showed.
        if (context != null) {
            GlideUtils.DisPlayImage(context, data.getImg_url(), iv, false);
        }
    }


}
