/*
 * Fills one presale-goods row per item. It works out the remaining-stock percentage for the label
 * and progress bar, takes the image and the struck-through list price from the item's spec when
 * there is one, and opens the goods page on tap unless no stock is left.
 */
package com.cm.shop.presell;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.goods.activity.GoodsActivity;
import com.cm.shop.widget.UpdataAPPProgressBar;

import java.util.List;

public class PresellAdapter extends BaseQuickAdapter<PresellIndexBean.PreSellListBean.DataBean, BaseViewHolder> {


    public PresellAdapter(@Nullable List<PresellIndexBean.PreSellListBean.DataBean> data) {
        super(R.layout.item_presell_goods, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, final PresellIndexBean.PreSellListBean.DataBean item) {

        int progress;
        // A zero stock count gives 0% rather than dividing by zero.
        if (item.getGoods_num() == 0) {
            progress = 0;
        } else {
            // Remaining share in whole percent, truncated: goods_num 3 and buy_num 1 give
            // (2/3)*100 = 66.66, shown as 66.
            progress = (int) ((((float) (item.getGoods_num() - item.getBuy_num())) / (float) item.getGoods_num()) * 100);
        }
        String imgUrl = null;
        String price;

        // Without a spec the image URL stays null, and the struck-through price falls back to the
        // item's own price, the same value shown as the presale price.
        if (item.getGoods_spec() == null) {
            price = item.getPrice();
        } else {
            imgUrl = item.getGoods_spec().getSpec_img();
            price = item.getGoods_spec().getShop_price();
        }
        GlideUtils.DisPlayImage(mContext, imgUrl, ((ImageView) holder.getView(R.id.item_icon)));
        holder
                .setText(R.id.item_goods_name, item.getGoods_name())
                .setText(R.id.item_presell_price, item.getPrice())
                .setText(R.id.item_presell_price_deposit_price, item.getDeposit_price())
                .setText(R.id.item_presell_progress_tv, "剩余" + progress + "%");

        ((UpdataAPPProgressBar) holder.getView(R.id.item_presell_progress)).setProgress(progress);
        TextView shopPrice = holder.getView(R.id.item_shop_price);
        shopPrice.setText("¥" + price);
        shopPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a remainder of exactly zero blocks the tap; otherwise the goods id is sent
                // to GoodsActivity as a string extra.
                if (item.getGoods_num() - item.getBuy_num() == 0) {
                    Tos.showShortToastSafe("商品库存不足");
                } else {
                    Intent intent = new Intent(mContext, GoodsActivity.class);
                    intent.putExtra("goods_id", item.getGoods_id() + "");
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
