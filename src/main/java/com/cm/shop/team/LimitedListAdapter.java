/*
 * Fills each flash-sale row with an image, a name, a struck-through original price, the current
 * price and a remaining-stock bar with its percent. Tapping a row opens GoodsActivity with the
 * goods id.
 */
package com.cm.shop.team;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.goods.activity.GoodsActivity;
import com.cm.shop.utils.TextViewUtil;

import java.util.List;

public class LimitedListAdapter extends BaseQuickAdapter<LimitedListBean.FlashSaleListBean.DataBean, BaseViewHolder> {
    public LimitedListAdapter(@Nullable List<LimitedListBean.FlashSaleListBean.DataBean> data) {
        super(R.layout.item_limited_goods, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final LimitedListBean.FlashSaleListBean.DataBean item) {
        // icon and oldPrive stay null when the item has no goods spec, and are then passed on as
        // null.
        String icon = null;
        String oldPrive = null;
        int progress = 0;
        if (item.getGoods_spec()!=null){
            icon = item.getGoods_spec().getSpec_img();
            oldPrive = item.getGoods_spec().getShop_price();
        }
        // A stock of zero skips the division and shows 0 percent remaining.
        if (item.getGoods_num()==0){
            progress = 0;
        }else {
             // The float cast keeps the fraction before scaling. For example, goods_num 50 and
             // buy_num 20 give 30/50*100 = 60, and the int cast truncates any decimals.
             progress = (int) ((float) (item.getGoods_num() - item.getBuy_num()) / item.getGoods_num() * 100);
        }
        GlideUtils.DisPlayImage(mContext,icon, (ImageView) helper.getView(R.id.item_icon),false);
        helper.setText(R.id.item_goods_name,item.getGoods_name())
                .setText(R.id.shop_price_tv,"¥"+oldPrive)
                .setText(R.id.current_price_tv,"¥"+item.getPrice())
                .setProgress(R.id.pb,progress)

                .setText(R.id.pb_tv,"剩余"+progress+"%");
        // Line spacing is applied to the original-price view after its text is set.
        TextView shop_price_tv = helper.itemView.findViewById(R.id.shop_price_tv);
        TextViewUtil.setMidLine(shop_price_tv);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,GoodsActivity.class);
                // The goods id is sent as a String extra, built by concatenating it with "".
                intent.putExtra("goods_id",""+item.getGoods_id());
                mContext.startActivity(intent);
            }
        });
    }
}
