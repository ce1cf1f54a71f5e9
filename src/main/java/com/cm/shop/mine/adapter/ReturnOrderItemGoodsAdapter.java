/*
 * Binds the goods lines of one after-sale record into item_order_item_goods rows. Each row gets
 * the spec image, optional spec text, a promotion badge, name, price and quantity. The list type
 * given at construction only picks the price format through getTextString; unlike the order-list
 * variant, it does not change the quantity view.
 */
package com.cm.shop.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.constants.UCS;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.mine.bean.ReturnGoodsListBean;

import java.util.List;

public class ReturnOrderItemGoodsAdapter extends BaseQuickAdapter<ReturnGoodsListBean.ResultBean.DataBean.OrderGoodsBean, BaseViewHolder> {

    /**
     * Null or empty means yuan prices; ReturnOrderCenterAdapter passes an empty string.
     */
    private String mList_type;

    public ReturnOrderItemGoodsAdapter(List<ReturnGoodsListBean.ResultBean.DataBean.OrderGoodsBean> data, String list_type) {
        super(R.layout.item_order_item_goods, data);
        this.mList_type = list_type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnGoodsListBean.ResultBean.DataBean.OrderGoodsBean item) {
        String url = null;
        // The promotion type comes from goods_spec here. With no spec, url stays null and
        // prom_type stays 0, and that 0 then goes through the same badge checks.
        int prom_type = 0;
        if (item.getGoods_spec() != null) {
            url = item.getGoods_spec().getSpec_img();
            prom_type = item.getGoods_spec().getProm_type();
        }
        GlideUtils.DisPlayImage(mContext, url, (ImageView) helper.getView(R.id.item_goods_icon));

        //规格名称
        String spec_key_name = item.getSpec_key_name();
        // setGone(id, true) shows the spec text and false removes it; both branches are needed
        // because rows are recycled.
        if (ObjectUtils.isNotEmpty(spec_key_name)) {
            helper.setGone(R.id.spec_key_name, true).setText(R.id.spec_key_name, spec_key_name);
        } else {
            helper.setGone(R.id.spec_key_name, false);
        }
        TextView tv = helper.getView(R.id.item_order_type);
        // Every branch sets visibility, so recycled rows drop a previous item's badge.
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

        ((TextView) helper.getView(R.id.item_goods_name)).setText(item.getGoods_name());
        // Example: a member_goods_price of 80 gives "80积分" for a list type containing INTEGRAL and
        // "¥80" otherwise, including for the empty type.
        helper.setText(R.id.item_goods_price, getTextString(mList_type, item.getMember_goods_price() + "积分", "¥" + item.getMember_goods_price()))
                .setText(R.id.item_goods_count, "数量：" + item.getGoods_num());

    }

    /**
     * Returns integralText only for a non-empty listType containing "INTEGRAL" (case-sensitive).
     * Null or empty listType gives priceText.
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
