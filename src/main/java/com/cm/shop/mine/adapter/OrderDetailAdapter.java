/*
 * Binds each goods line of an order-detail screen into item_order_detail rows. Each row gets the
 * spec image, optional spec text, a promotion badge, name, price, quantity and an after-sale
 * button. The isIntegral flag, fixed at construction, switches every row between normal and
 * points-mall mode; points rows hide the quantity and the after-sale button. For normal rows the
 * button's text and click come from the item's return_goods data. A click starts
 * ApplyRefundActivity for a result on the hosting activity, so the adapter's context must be a
 * BaseActivity.
 */
package com.cm.shop.mine.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.constants.UCS;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.mine.activity.ApplyRefundActivity;
import com.cm.shop.mine.bean.OrderDetailBean;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.OrderInfoBean.OrderGoodsBean, BaseViewHolder> {

    /**
     * Fixed per adapter; true hides the quantity line and the after-sale button on every row.
     */
    private final boolean isIntegral;

    public OrderDetailAdapter(List<OrderDetailBean.OrderInfoBean.OrderGoodsBean> data, boolean isIntegral) {
        super(R.layout.item_order_detail, data);
        this.isIntegral = isIntegral;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.OrderInfoBean.OrderGoodsBean item) {
        // url stays null when goods_spec is missing, and that null is passed on to GlideUtils as
        // is.
        String url = null;
        if (item.getGoods_spec() != null) {
            url = item.getGoods_spec().getSpec_img();
        }
        GlideUtils.DisPlayImage(mContext, url, (ImageView) helper.getView(R.id.item_order_detail_icon));
        //商品的规格
        String spec_key_name = item.getSpec_key_name();
        // Rows are recycled, so both branches set the spec view's visibility; setGone(id, true)
        // shows it and false removes it from the layout.
        if(ObjectUtils.isNotEmpty(spec_key_name)) {
            helper.setGone(R.id.spec_key_name,true).setText(R.id.spec_key_name,spec_key_name);
        } else {
            helper.setGone(R.id.spec_key_name,false);
        }
        TextView tv = helper.getView(R.id.item_order_type);
        // Only three promotion types get a badge; any other prom_type hides it, so a recycled row
        // does not keep an old badge.
        if (item.getProm_type() == UCS.GOODS_PROM_TYPE_LIMITEDTIME) {
            tv.setText("秒杀");
            tv.setVisibility(View.VISIBLE);
        } else if (item.getProm_type() == UCS.GOODS_PROM_TYPE_PRESELL) {
            tv.setText("预售");
            tv.setVisibility(View.VISIBLE);
        } else if (item.getProm_type() == UCS.GOODS_PROM_TYPE_TEAM) {
            tv.setText("拼团");
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }


        // The quantity view is visible only when isIntegral is false; the price is the price_rmb
        // string resource followed by member_goods_price.
        helper.setText(R.id.item_order_detail_name, item.getGoods_name())
            .setGone(R.id.item_order_detail_count, !isIntegral)
            .setText(R.id.item_order_detail_price, helper.itemView.getContext().getResources().getString(R.string.price_rmb) + item.getMember_goods_price())
            .setText(R.id.item_order_detail_count, "数量：" + item.getGoods_num());

        TextView return_goods_type = helper.getView(R.id.return_goods_type);
        if (isIntegral) {
            // 积分商城，隐藏申请退款按钮
            return_goods_type.setVisibility(View.GONE);
        } else {
            // Visibility, text and listener are reset first because a recycled row may carry a
            // hidden button, old text or a click handler from another item.
            return_goods_type.setVisibility(View.VISIBLE);
            return_goods_type.setText("");
            return_goods_type.setOnClickListener(null);
            OrderDetailBean.OrderInfoBean.OrderGoodsBean.ReturnGoodsBean return_goods = item.getReturn_goods();
            // Text and listener stay cleared when return_goods is null or apply_for_btn is
            // neither 0 nor 1.
            if (return_goods != null) {
                switch (return_goods.getApply_for_btn()) {
                    // Case 0 shows return_goods_type_desc as plain text with no click handler; a
                    // null or empty description hides the button instead.
                    case 0:
                        if (TextUtils.isEmpty(return_goods.getReturn_goods_type_desc())) {
                            return_goods_type.setVisibility(View.GONE);
                        } else {
                            return_goods_type.setText(return_goods.getReturn_goods_type_desc());
                        }
                        break;
                    // Case 1 labels the button 申请退款 and opens ApplyRefundActivity on click.
                    case 1:
                        return_goods_type.setText("申请退款");
                        return_goods_type.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, ApplyRefundActivity.class);
                                intent.putExtra("rec_id", item.getRec_id());//订单商品id
                                intent.putExtra("order_sn", item.getOrder_id());
                                // The position is read at click time through getAdapterPosition,
                                // so it reflects the row's current place even if items moved after
                                // binding; it can be NO_POSITION (-1) while a layout is pending.
                                intent.putExtra("position", helper.getAdapterPosition());
                                ((BaseActivity) mContext).startActivityForResult(intent, ApplyRefundActivity.REQUEST_CODE);
                            }
                        });
                        break;
                }
            }

        }
    }
}
