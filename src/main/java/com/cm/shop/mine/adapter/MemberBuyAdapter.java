/*
 * Lists the goods offered in a member purchase: each row shows image, name, exchange price, a
 * struck-through original price and a selection icon driven by the bean's select flag.
 */
package com.cm.shop.mine.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.mine.bean.CheckClerkBean;

import java.util.List;

public class MemberBuyAdapter extends BaseQuickAdapter<CheckClerkBean.GoodsListBean, BaseViewHolder> {
    public MemberBuyAdapter(@Nullable List<CheckClerkBean.GoodsListBean> data) {
        super(R.layout.item_member_buy, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CheckClerkBean.GoodsListBean item) {
        GlideUtils.DisPlayImage(mContext, item.getGoods_img(), (ImageView) helper.getView(R.id.item_goods_icon));
        TextView textView = helper.getView(R.id.item_goods_price_tv);
        textView.setText("￥" + item.getGoods_price());
        // setFlags replaces the paint's whole flag set instead of adding to it, leaving only
        // strike-through set.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.item_goods_name, item.getGoods_name())
                .setText(R.id.item_goods_buy_price, item.getExchange_price());
        // The icon reflects only the bean's flag, so changing a selection needs the flag updated
        // and the row notified to redraw.
        helper.setImageResource(R.id.member_buy_select,item.isSelect() ? R.mipmap.btn_shopping_bags_select:R.mipmap.btn_shopping_bags_unselect);
    }
}
