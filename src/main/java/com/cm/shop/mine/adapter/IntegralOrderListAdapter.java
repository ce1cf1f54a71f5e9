/*
 * Binds points-exchange orders: each row takes order number and date from the order, then image,
 * optional spec, name, points cost and quantity from its nested goods object.
 */
package com.cm.shop.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.mine.bean.IntegralListBean;

import java.util.List;

public class IntegralOrderListAdapter extends BaseQuickAdapter<IntegralListBean.IntegralOrderListBean.DataBean, BaseViewHolder> {

    public IntegralOrderListAdapter(List<IntegralListBean.IntegralOrderListBean.DataBean> data) {
        super(R.layout.item_integral_order_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralListBean.IntegralOrderListBean.DataBean item) {
        helper.setText(R.id.item_integral_order_id,"订单编号："+item.getOrder_sn())
                .setText(R.id.item_integral_order_date,item.getCreated_at());
        // The nested goods object is used with no null check, so every order must carry one or
        // binding throws NullPointerException.
        IntegralListBean.IntegralOrderListBean.DataBean.IntegralOrderGoodsBean integralOrderGoods=item.getIntegral_order_goods();
        GlideUtils.DisPlayImage(mContext,integralOrderGoods.getOriginal_img(),(ImageView) helper.getView(R.id.item_integral_icon));
        String spec_key= integralOrderGoods.getSpec_key_name();
        // The spec view is shown only for non-null, non-empty text and hidden otherwise, so a
        // recycled row does not keep an old spec.
        if (ObjectUtils.isNotEmpty(spec_key)){
            helper.setGone(R.id.integral_spec_key_name,true).setText(R.id.integral_spec_key_name,spec_key);
        }else {
            helper.setGone(R.id.integral_spec_key_name,false);
        }
        TextView textView= (TextView) helper.getView(R.id.item_goods_name);
        textView.setText(integralOrderGoods.getGoods_name());
        // The price reads as points plus the 积分 suffix, so 300 gives 300积分; the quantity gets a
        // 数量： prefix.
        helper.setText(R.id.item_integral_goods_price,integralOrderGoods.getExchange_integral()+"积分")
                .setText(R.id.item_integral_count,"数量："+integralOrderGoods.getGoods_num());
    }
}
