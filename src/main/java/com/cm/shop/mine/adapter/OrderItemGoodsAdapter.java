/*
 * Binds the goods lines nested inside one order card of an order list into item_order_item_goods
 * rows. Each row gets the spec image, optional spec text, a promotion badge from the item's
 * prom_type, the goods name, a price and a quantity. The list type passed at construction drives
 * both the price format, through getTextString, and the quantity's visibility. A type containing
 * "INTEGRAL" shows points and hides the quantity. A null or empty type shows a yuan price but also
 * hides the quantity. Any other type shows both.
 */
package com.cm.shop.mine.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.constants.UCS;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.mine.bean.OrderCenterBean;

import java.util.List;

public class OrderItemGoodsAdapter extends BaseQuickAdapter<OrderCenterBean.OrderListBean.DataBean.OrderGoodsBean,BaseViewHolder> {

    /**
     * List type of the order list this adapter serves; it may be null or empty and is matched
     * case-sensitively on the substring INTEGRAL.
     */
    private String mList_type;

    public OrderItemGoodsAdapter(List<OrderCenterBean.OrderListBean.DataBean.OrderGoodsBean> data, String list_type) {
        super(R.layout.item_order_item_goods,data);
        this.mList_type = list_type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCenterBean.OrderListBean.DataBean.OrderGoodsBean item) {
        int prom_type = item.getProm_type();
        // url stays null when goods_spec is missing; the badge below uses the item's own
        // prom_type, not the spec's.
        String url = null;
        if (item.getGoods_spec() != null) {
            url = item.getGoods_spec().getSpec_img();
        }
        GlideUtils.DisPlayImage(mContext, url, (ImageView) helper.getView(R.id.item_goods_icon));

        String spec_key_name = item.getSpec_key_name();
        if (ObjectUtils.isNotEmpty(spec_key_name)) {
            helper.setGone(R.id.spec_key_name, true).setText(R.id.spec_key_name, spec_key_name);
        } else {
            helper.setGone(R.id.spec_key_name, false);
        }
        TextView tv = helper.getView(R.id.item_order_type);
        // Each branch sets visibility explicitly, because recycled rows would otherwise keep
        // another item's badge.
        if (prom_type == UCS.GOODS_PROM_TYPE_LIMITEDTIME) {
            tv.setText("秒杀");
            tv.setVisibility(View.VISIBLE);
        } else if (prom_type == UCS.GOODS_PROM_TYPE_PRESELL) {
            tv.setText("预售");
            tv.setVisibility(View.VISIBLE);
        } else if (prom_type == UCS.GOODS_PROM_TYPE_TEAM) {
            tv.setText("拼团");
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }

        TextView item_goods_name = helper.getView(R.id.item_goods_name);

        if(ObjectUtils.isNotEmpty(mList_type)){
            String member_activity_name = null;
            if(ObjectUtils.isNotEmpty(member_activity_name)){
                String goodsText = member_activity_name + item.getGoods_name();
                SpannableString spannableString = new SpannableString(goodsText);
                //颜色
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#BA2F52")), 0, member_activity_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#312D2F")), member_activity_name.length(), goodsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                item_goods_name.setText(spannableString);
            }else{
                item_goods_name.setText(item.getGoods_name());
            }
        }else{
            item_goods_name.setText(item.getGoods_name());
        }

        // For example, a member_goods_price of 50 gives "50积分" when the list type contains
        // INTEGRAL and "¥50" otherwise. The quantity is visible only when the type is non-empty
        // and lacks INTEGRAL.
        helper.setText(R.id.item_goods_price, getTextString(mList_type, item.getMember_goods_price() + "积分", "¥" + item.getMember_goods_price()))
                .setGone(R.id.item_goods_count, ObjectUtils.isNotEmpty(mList_type) && !mList_type.contains("INTEGRAL"))
                .setText(R.id.item_goods_count, "数量：" + item.getGoods_num());

    }

    /**
     * Returns integralText only when listType is non-empty and contains "INTEGRAL". The match is
     * case-sensitive. Null or empty listType gives priceText.
     */
    private String getTextString(String listType, String integralText, String priceText) {
        if (ObjectUtils.isEmpty(listType)) {
            return priceText;
        } else {
            if (listType.contains("INTEGRAL")) {
                return integralText;
            } else {
                return priceText;
            }
        }
    }
}
