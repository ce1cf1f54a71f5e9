/*
 * Binds goods entries into item_guess_favorite cards. Each card's image container is forced to a
 * square half the screen width minus a scaled gap, then the image, brand name, goods name,
 * original and VIP prices and sold-out label are filled in, and tapping the card opens
 * GoodsActivity with the goods id. The square side is computed once in the constructor and reused
 * for every row.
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
import com.cm.shop.index.bean.IndexSelectListBean;
import com.cm.shop.utils.TextViewUtil;
import com.cm.shop.widget.RoundImageView;

import java.util.List;

/**
 * 商品列表，点击进入商品详情
 */
public class IndexSelectListAdapter extends BaseQuickAdapter<IndexSelectListBean.GoodsListBean.DataBean, BaseViewHolder> {


    private final int width;

    public IndexSelectListAdapter(List<IndexSelectListBean.GoodsListBean.DataBean> data) {
        super(R.layout.item_guess_favorite, data);

        // For a 1080-pixel screen and a proportion of 1.0 this is (1080 - 35) / 2 = 522 after
        // integer division.
        width = (ScreenUtils.getScreenWidth() - (int) (35 * ProportionUtils.getWidthProportion()))/2;
    }


    @Override
    protected void convert(BaseViewHolder holder, final IndexSelectListBean.GoodsListBean.DataBean item) {


        RelativeLayout iv_root = holder.getView(R.id.item_icon_root);
        // The cast requires item_icon_root's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_root.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        iv_root.setLayoutParams(layoutParams);


        RoundImageView roundImageView = holder.getView(R.id.item_icon);
        GlideUtils.DisPlayImage(mContext, item.getOriginal_img(), roundImageView);

        ImageView iv_left = holder.getView(R.id.item_icon_left);

        holder.setGone(R.id.sold_out_tv, item.getStore_count()>0?false:true);



        // Stays null when getBrand() returns null; the brand text is then not rewritten, and the
        // setGone flag below is false, the same as for an empty name_en.
        String name_en = null;

        if (item.getBrand() != null) {
            name_en = item.getBrand().getName_en();
            holder.setText(R.id.item_brand, name_en);
        }

        holder.setGone(R.id.item_brand, !TextUtils.isEmpty(name_en));

        holder.setText(R.id.item_name, item.getGoods_name())
                .setText(R.id.item_pay_count, "¥" + item.getShop_price())
        ;

        TextViewUtil.setMidLine((TextView) holder.getView(R.id.item_pay_count));


        // Unlike item_pay_count, the VIP price is set without the ¥ prefix.
        holder.setText(R.id.item_price, item.getVip_price());


        // A new listener is attached on each bind, replacing the one from whatever item this
        // recycled row showed before; the cast inside requires mContext to be a BaseActivity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, GoodsActivity.class);

                // The id is appended to an empty string, so the extra is stored as a String.
                intent.putExtra("goods_id", item.getGoods_id() + "");

                ((BaseActivity) mContext).startActivity(intent);

            }
        });

    }
}
