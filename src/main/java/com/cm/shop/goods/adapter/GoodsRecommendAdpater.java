/*
 * Shows recommended goods cards with an image, name, VIP price, a struck-through regular price, an
 * optional brand name and a sold-out mark. Each row is bound from one data bean, with no state
 * shared between rows.
 */
package com.cm.shop.goods.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.index.bean.RecommendListBean;
import com.cm.shop.utils.TextViewUtil;

import java.util.List;

public class GoodsRecommendAdpater extends BaseQuickAdapter<RecommendListBean.GoodsListBean.DataBean, BaseViewHolder> {


    public GoodsRecommendAdpater(List<RecommendListBean.GoodsListBean.DataBean> list) {
        super(R.layout.item_goods_recommend, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, RecommendListBean.GoodsListBean.DataBean item) {
        ImageView goods_icon = helper.getView(R.id.goods_recommend_icon);
        GlideUtils.DisPlayImage(mContext, item.getOriginal_img(), goods_icon); //商品图片
        helper.setText(R.id.goods_name_tv, item.getGoods_name()); //商品名称
        // Both prices are printed with a yuan sign in front of the raw value, without any
        // formatting.
        helper.setText(R.id.goods_price_tv, "¥" + item.getVip_price());//商品vip价格
        helper.setText(R.id.org_price_tv, "¥" + item.getShop_price());//商品原价
        TextViewUtil.setMidLine((TextView) helper.getView(R.id.org_price_tv));
        // The brand name stays null when there is no brand object, so a missing brand and an empty
        // English name are handled by the same check below.
        String shop_type_name = null;
        if (item.getBrand() != null) {
            shop_type_name = item.getBrand().getName_en();
            helper.setText(R.id.brand_name_tv, shop_type_name);//品牌名称
        }
        if (TextUtils.isEmpty(shop_type_name)) {
            // Here setGone takes a visible flag: false hides the brand view and true shows it, so
            // a brand with no English name leaves no gap.
            helper.setGone(R.id.brand_name_tv, false);
        } else {
            helper.setGone(R.id.brand_name_tv, true);

        }
        // A stock of zero or below shows the sold-out mark, and any positive stock hides it again
        // on recycled rows.
        if (item.getStore_count() <= 0) {
            helper.setGone(R.id.sold_out_tv, true);
        } else {
            helper.setGone(R.id.sold_out_tv, false);
        }
    }


}
