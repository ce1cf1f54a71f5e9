/*
 * Binds home recommendation goods into a two-column grid. Each cell gets a corner background by
 * position and a half-screen square image. It also shows the VIP price with the shop price struck
 * through, and gets a click that opens the goods page. The item_icon_view and item_store_count
 * views are shown only when store_count is zero or less.
 */
package com.cm.shop.index.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.community.bean.GuessYouLikeBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.goods.activity.GoodsActivity;

import java.util.List;

/**
 * 首页推荐
 */


public class IndexAdapter extends BaseQuickAdapter<GuessYouLikeBean.GoodsListBean.DataBean, BaseViewHolder> {

    private final int width;

    public IndexAdapter(List<GuessYouLikeBean.GoodsListBean.DataBean> data) {
        super(R.layout.item_index, data);
        // Half the screen width, for example 540 on a 1080-pixel screen. The image box is made
        // this size on both sides.
        width = ScreenUtils.getScreenWidth() / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessYouLikeBean.GoodsListBean.DataBean item) {


        // Adapter positions 1 and 2 get their own shapes. From 3 on, odd positions use the
        // right-side shape and even ones the left, so 3 gets t_b_r and 4 gets t_b_l. Position 0
        // falls to the even case.
        if (helper.getAdapterPosition() == 1) {
            helper.setBackgroundRes(R.id.item_index_root, R.drawable.shape_index_b_r);
        } else if (helper.getAdapterPosition() == 2) {
            helper.setBackgroundRes(R.id.item_index_root, R.drawable.shape_index_b_l);
        } else {
            if (helper.getAdapterPosition() % 2 == 1) {
                helper.setBackgroundRes(R.id.item_index_root, R.drawable.shape_index_t_b_r);
            } else {
                helper.setBackgroundRes(R.id.item_index_root, R.drawable.shape_index_t_b_l);
            }
        }


        // Positive stock hides both views, and zero or negative stock shows them, since
        // setGone(id, true) means visible.
        if (item.getStore_count() > 0) {
            helper.setGone(R.id.item_icon_view, false);
            helper.setGone(R.id.item_store_count, false);
        } else {
            helper.setGone(R.id.item_icon_view, true);
            helper.setGone(R.id.item_store_count, true);
        }

        helper.setText(R.id.item_price, "¥" + item.getVip_price());
        helper.setText(R.id.item_name, item.getGoods_name());

        RelativeLayout item_icon_root = helper.getView(R.id.item_icon_root);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item_icon_root.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        item_icon_root.setLayoutParams(layoutParams);

        ImageView item_icon = helper.getView(R.id.item_icon);
        GlideUtils.DisPlayImage(mContext, item.getOriginal_img(), item_icon);

        ImageView item_icon_left = helper.getView(R.id.item_icon_left);
        TextView item_pay_count = helper.getView(R.id.item_pay_count);
        item_pay_count.setText("¥" + item.getShop_price());
        item_pay_count.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Opens GoodsActivity with goods_id as a string. mContext must be a BaseActivity for the
        // cast.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsActivity.class);
                intent.putExtra("goods_id", item.getGoods_id() + "");
                ((BaseActivity) mContext).startActivity(intent);


            }
        });
    }
}
