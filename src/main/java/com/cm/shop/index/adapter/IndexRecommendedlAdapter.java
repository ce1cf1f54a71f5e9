/*
 * Renders each recommended goods entry into item_index_recommend: image, name, both prices with a
 * ¥ prefix, and a sold-out label driven by the stock count.
 */
package com.cm.shop.index.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.community.bean.GuessYouLikeBean;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.utils.TextViewUtil;

import java.util.List;

public class IndexRecommendedlAdapter extends BaseQuickAdapter<GuessYouLikeBean.GoodsListBean.DataBean, BaseViewHolder>  {


    public IndexRecommendedlAdapter(List<GuessYouLikeBean.GoodsListBean.DataBean> data) {
        super(R.layout.item_index_recommend, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, GuessYouLikeBean.GoodsListBean.DataBean item) {
        ImageView iv = holder.getView(R.id.item_icon);
        GlideUtils.DisPlayImage(mContext,item.getOriginal_img(),iv);
        holder.setText(R.id.des_tv,item.getGoods_name())
                .setText(R.id.org_price_tv,"¥"+item.getShop_price())
                .setText(R.id.new_price_tv,"¥"+item.getVip_price())
        ;

        // TextViewUtil.setMidLine is applied to org_price_tv on every bind, after its text has
        // been set.
        TextViewUtil.setMidLine((TextView) holder.getView(R.id.org_price_tv));


        // The flag given to setGone for sold_out_tv is true when store_count is 0 or negative, and
        // it is recomputed for each row rather than left over from a recycled one.
        holder.setGone(R.id.sold_out_tv,item.getStore_count()>0?false:true);

    }


}
