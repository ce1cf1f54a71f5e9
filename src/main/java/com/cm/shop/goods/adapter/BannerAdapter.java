/*
 * Binds one slide of a product-detail banner: it loads the slide's image and shows a spec caption
 * only when the slide asks for one. The Holder base class calls initView once per page view to
 * find the image and caption views, and then calls updateUI for each bound slide.
 */
package com.cm.shop.goods.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.cm.shop.R;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.goods.bean.GoodsDetailBannerBean;

public class BannerAdapter extends Holder<GoodsDetailBannerBean> {
    private ImageView iv;
    private TextView tv;
    private final Context context;

    public BannerAdapter(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    protected void initView(View view) {
        iv = view.findViewById(R.id.item_head_image_banner);
        tv = view.findViewById(R.id.item_head_spec_banner);
    }

    @Override
    public void updateUI(GoodsDetailBannerBean data) {
        // With no context no image is loaded, and the caption is left as it was. The caption's
        // visibility is set on every bind, so a recycled page that had a caption hides it again
        // when isShowSpec is false.
        if (context != null) {
            GlideUtils.DisPlayImage(context, data.getImg(), iv, false);
            tv.setVisibility(data.isShowSpec() ? View.VISIBLE : View.GONE);
            if (data.isShowSpec()) {
                tv.setText(data.getTextSpec());
            }
        }
    }
}
