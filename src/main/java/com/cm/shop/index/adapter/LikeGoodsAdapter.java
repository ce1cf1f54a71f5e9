/*
 * Binds guess-you-like goods entries into whatever layout the caller passes to the constructor.
 * That layout must contain item_icon, cn_name_tv, org_price_tv, price_tv and en_name_tv, which
 * receive the image, the goods name and the ¥-prefixed shop and VIP prices; the brand name goes to
 * en_name_tv.
 */
package com.cm.shop.index.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.community.bean.GuessYouLikeBean;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.utils.TextViewUtil;

import java.util.List;

public class LikeGoodsAdapter extends BaseQuickAdapter<GuessYouLikeBean.GoodsListBean.DataBean, BaseViewHolder> {

    public LikeGoodsAdapter(int layoutResId,@Nullable List<GuessYouLikeBean.GoodsListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GuessYouLikeBean.GoodsListBean.DataBean item) {
        // These views are found directly on itemView on each bind, not through the holder's cache;
        // a missing id yields null, and the setText calls below then throw NullPointerException.
        ImageView iv = holder.itemView.findViewById(R.id.item_icon);
        TextView mCnNameTv = holder.itemView.findViewById(R.id.cn_name_tv);
        TextView mOrgPriceTv = holder.itemView.findViewById(R.id.org_price_tv);
        TextView mPriceTv = holder.itemView.findViewById(R.id.price_tv);
        GlideUtils.DisPlayImage(mContext,item.getOriginal_img(),iv,false);
        // As in LikeListAdapter, a null brand leaves en_name_tv's text untouched, and its setGone
        // flag is false.
        String name_en = null;
        if (item.getBrand()!=null){
            name_en = item.getBrand().getName_en();
            holder.setText(R.id.en_name_tv,name_en);
        }
        holder.setGone(R.id.en_name_tv,!TextUtils.isEmpty(name_en));
        mCnNameTv.setText(item.getGoods_name());
        mOrgPriceTv.setText("¥"+item.getShop_price());
        mPriceTv.setText("¥"+item.getVip_price());
        TextViewUtil.setMidLine(mOrgPriceTv);


        ImageView view2 = holder.getView(R.id.item_ic2);


    }
}
