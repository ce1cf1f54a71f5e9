/*
 * Fills each group-buy row with the share image, the group size, the name, the price, a
 * struck-through shop price and a remaining-stock bar with its percent. Tapping a row opens
 * GoodsActivity with the goods id, unless the bound item shows no stock left, in which case a
 * toast appears.
 */
package com.cm.shop.team;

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

public class TeamAdapter extends BaseQuickAdapter<TeamIndexBean.TeamBuyListBean.DataBean, BaseViewHolder> {
    public TeamAdapter(@Nullable List<TeamIndexBean.TeamBuyListBean.DataBean> data) {
        super(R.layout.item_team_goods, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final TeamIndexBean.TeamBuyListBean.DataBean item) {
        int progress = 0;
        // A stock of zero skips the division and shows 0 percent remaining.
        if (item.getGoods_num() == 0) {
            progress = 0;
        } else {
            // Both operands are floats before scaling. For example, goods_num 10 and buy_num 3
            // give 7/10*100 = 70, and the int cast truncates any decimals.
            progress = (int) ((float) (item.getGoods_num() - item.getBuy_num()) / (float) item.getGoods_num() * 100f);
        }

        GlideUtils.DisPlayImage(mContext, item.getShare_img(), (ImageView) helper.getView(R.id.item_icon));
        helper.setText(R.id.item_needer, item.getNeeder() + "人成团")
                .setText(R.id.item_goods_name, item.getGoods_name())
                .setText(R.id.item_team_price, item.getPrice())
                .setText(R.id.item_team_progress_tv, "剩余" + progress + "%");
        // The same percent drives both the custom progress bar and its text.
        UpdataAPPProgressBar progressBar = (UpdataAPPProgressBar) helper.getView(R.id.item_team_progress);
        progressBar.setProgress(progress);
        TextView shopPriceTv = (TextView) helper.getView(R.id.item_shop_price);
        shopPriceTv.setText("¥" + item.getGoods_spec().getShop_price());
        // setFlags replaces the paint's existing flags with this single strike-through flag.
        shopPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stock is checked at tap time from the bound item, and only a remainder of
                // exactly zero blocks navigation.
                if ((item.getGoods_num() - item.getBuy_num()) == 0) {
                    Tos.showShortToastSafe("商品库存不足");
                    return;
                }
                Intent intent = new Intent(mContext, GoodsActivity.class);
                // The goods id is sent as a String extra, built by concatenating it with "".
                intent.putExtra("goods_id", "" + item.getGoods_id());
                mContext.startActivity(intent);
            }
        });
    }
}
