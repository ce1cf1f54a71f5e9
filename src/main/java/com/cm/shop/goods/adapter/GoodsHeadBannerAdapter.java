/*
 * Binds one page of the goods header banner. It shows the page image and spec name, a restocking
 * label when the spec has no stock, and a "position/total" counter when there is more than one
 * page. Holder calls initView once to look up the five views, then calls updateUI on each bind
 * with a bean that carries the page's own position and the total count.
 */
package com.cm.shop.goods.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.goods.bean.GoodsBannerSpecBean;

public class GoodsHeadBannerAdapter extends Holder<GoodsBannerSpecBean> {
    private ImageView iv;
    private TextView spec;
    private TextView store_count;
    private TextView store_count_num;
    private View item_iv_view;
    private final Context context;

    public GoodsHeadBannerAdapter(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    protected void initView(View view) {
        iv = view.findViewById(R.id.item_head_image_banner);
        spec = view.findViewById(R.id.item_head_spec);
        store_count = view.findViewById(R.id.store_count);
        store_count_num = view.findViewById(R.id.store_count_num);
        item_iv_view = view.findViewById(R.id.item_iv_view);
    }

    @Override
    public void updateUI(GoodsBannerSpecBean data) {
        // Unlike BannerAdapter, the image load does not check for a null context.
        GlideUtils.DisPlayImage(context, data.getImageUrl(), iv, false);
        // An empty or null spec name leaves the spec text unchanged rather than clearing it.
        if (ObjectUtils.isNotEmpty(data.getGoodSpec())) {
            spec.setText(data.getGoodSpec());
        }
        // Any positive stock hides both the overlay view and the label. Zero or negative stock
        // shows them, with the label set to the restocking text.
        if (data.getStore_count() > 0) {
            item_iv_view.setVisibility(View.GONE);
            store_count.setVisibility(View.GONE);

        } else {
            item_iv_view.setVisibility(View.VISIBLE);
            store_count.setVisibility(View.VISIBLE);
            store_count.setText("补货中");
        }

        // A single page hides the counter. For example, position 2 with dataSize 5 shows "2/5";
        // the position is printed as stored, so the bean decides whether it counts from 1.
        if (data.getDataSize() > 1) {
            store_count_num.setVisibility(View.VISIBLE);
            store_count_num.setText(data.getPosition() + "/" + data.getDataSize());
        } else {
            store_count_num.setVisibility(View.GONE);
        }
    }
}
