/*
 * Binds recommended goods into a two-column grid of square cells for a BaseQuickAdapter list. The
 * constructor computes one cell side from the screen width. For each bound item, convert then
 * sizes the image box to that side, loads the picture, fills the texts and sets sold-out and brand
 * visibility. It also wires a click that opens GoodsActivity with the item's goods_id.
 */
package com.cm.shop.index.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.ProportionUtils;
import com.cm.shop.goods.activity.GoodsActivity;
import com.cm.shop.index.bean.RecommendListBean;
import com.cm.shop.utils.TextViewUtil;
import com.cm.shop.widget.RoundImageView;

import java.util.List;

public class RecommendListAdapter extends BaseQuickAdapter<RecommendListBean.GoodsListBean.DataBean, BaseViewHolder> {

    /**
     * Cell side in pixels, computed once in the constructor and shared by every row.
     */
    private final int width;

    public RecommendListAdapter(List<RecommendListBean.GoodsListBean.DataBean> data) {
        super(R.layout.item_guess_favorite, data);

        // Half of what remains after 35 scaled units are taken off the screen width. The product
        // is cast to int before subtracting, and integer division rounds down: a 1080-pixel screen
        // with a proportion of 2.0 gives (1080 - 70) / 2 = 505.
        width = (ScreenUtils.getScreenWidth() - (int) (ProportionUtils.getWidthProportion() * 35)) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendListBean.GoodsListBean.DataBean item) {
        RelativeLayout itemIconRoot = helper.getView(R.id.item_icon_root);
        // The cast requires the icon root's parent to be a LinearLayout; width and height both
        // take the same value, so the image box stays square.
        LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) itemIconRoot.getLayoutParams();
        iconParams.height = width;
        iconParams.width = width;
        itemIconRoot.setLayoutParams(iconParams);

        RoundImageView itemIcon = helper.getView(R.id.item_icon);
        GlideUtils.DisPlayImage(mContext, item.getOriginal_img(), itemIcon);
        ImageView itemLeft = helper.getView(R.id.item_icon_left);

        // The sold-out label is visible when the stock count is zero or negative, and gone
        // otherwise.
        helper.setGone(R.id.sold_out_tv,item.getStore_count()<=0);

        // Each branch sets the brand visibility explicitly, so a recycled row never keeps the
        // previous item's brand state; an empty English name hides the label too.
        if(null!=item.getBrand()){
            String name = item.getBrand().getName_en();
            helper.setText(R.id.item_brand, name);
            helper.setGone(R.id.item_brand,!TextUtils.isEmpty(name));
        }else {
            helper.setGone(R.id.item_brand,false);
        }


        helper.setText(R.id.item_name, item.getGoods_name())
                .setText(R.id.item_pay_count, "¥" + item.getShop_price());
        TextViewUtil.setMidLine((TextView) helper.getView(R.id.item_pay_count));
        helper.setText(R.id.item_price, item.getVip_price());

        // The listener is replaced on each bind, so it always opens the item currently shown; the
        // goods id is sent as a string extra.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsActivity.class);
                intent.putExtra("goods_id", "" + item.getGoods_id());
                ((BaseActivity) mContext).startActivity(intent);
            }
        });

    }
}
