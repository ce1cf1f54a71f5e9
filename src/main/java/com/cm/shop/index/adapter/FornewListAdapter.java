/*
 * Binds new-product items into a two-column grid of square image cells. Each cell shows name and
 * price and opens the goods page on click. The spec image and a struck-through spec price appear
 * only when the item has goods_spec.
 */
package com.cm.shop.index.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.ProportionUtils;
import com.cm.shop.goods.activity.GoodsActivity;
import com.cm.shop.index.bean.ForNewBean;
import com.cm.shop.utils.TextViewUtil;
import com.cm.shop.widget.RoundImageView;

import java.util.List;

/**
 * 新品推荐
 */


public class FornewListAdapter extends BaseQuickAdapter<ForNewBean.ForNewListBean.DataBean, BaseViewHolder> {


    /**
     * Side length of each square image box: half the screen width after a scaled 35-unit gap. With
     * a proportion of 1.0 on a 1080-pixel screen, (1080 - 35) / 2 = 522 after integer division.
     */
    private final int width;

    public FornewListAdapter(List<ForNewBean.ForNewListBean.DataBean> data) {
        super(R.layout.item_guess_favorite, data);
        int left = (int) (35 * ProportionUtils.getWidthProportion());
        int screenWidth = ScreenUtils.getScreenWidth();
        width = (screenWidth - left) / 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, ForNewBean.ForNewListBean.DataBean item) {
        RelativeLayout item_icon_root = helper.getView(R.id.item_icon_root);
        // The cast requires the parent of item_icon_root in item_guess_favorite to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item_icon_root.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        item_icon_root.setLayoutParams(layoutParams);


        ForNewBean.ForNewListBean.DataBean.GoodsSpecBean goods_spec = item.getGoods_spec();

        helper.setText(R.id.item_price, item.getPrice());
        // In this adapter library, setGone(id, false) hides the view, so the brand is never shown
        // here.
        helper.setGone(R.id.item_brand, false);
        helper.setText(R.id.item_name, item.getGoods_name());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be a BaseActivity for the cast below. goods_id is sent as a
                // string.
                Intent intent = new Intent(mContext, GoodsActivity.class);
                intent.putExtra("goods_id", item.getGoods_id() + "");
                ((BaseActivity) mContext).startActivity(intent);
            }
        });

        // Items without goods_spec stop here. Their click, name and price are set, and the image
        // and struck-through price are cleared.
        if (goods_spec == null) {
            // Clearing matters because holders are recycled. Without it, a cell could keep the
            // previous item's image and struck price.
            Glide.with(mContext).clear((View) helper.getView(R.id.item_icon));
            helper.setText(R.id.item_pay_count, "");
            return;
        }

        RoundImageView item_icon = helper.getView(R.id.item_icon);
        GlideUtils.DisPlayImage(mContext, goods_spec.getSpec_img(), item_icon);

        helper.setText(R.id.item_pay_count, "¥" + goods_spec.getShop_price());
        TextViewUtil.setMidLine((TextView) helper.getView(R.id.item_pay_count));

    }
}
