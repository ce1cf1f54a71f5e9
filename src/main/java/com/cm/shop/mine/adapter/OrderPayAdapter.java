/*
 * Shows the cart lines of a buy-now checkout in the item_order_detail layout. Each row gets the
 * spec image, optional spec text, the name, a price with the price_rmb prefix and the quantity.
 * The badge and after-sale views of that layout are never touched, so they keep their inflated
 * state.
 */
package com.cm.shop.mine.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.mine.bean.BuyNowBean;

import java.util.List;

public class OrderPayAdapter extends BaseQuickAdapter<BuyNowBean.CartListBean, BaseViewHolder> {


    public OrderPayAdapter(List<BuyNowBean.CartListBean>data){
        super(R.layout.item_order_detail,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyNowBean.CartListBean item) {
        // Requires goods_spec to be non-null, since getSpec_img is called on it directly.
        GlideUtils.DisPlayImage(mContext,item.getGoods_spec().getSpec_img(), (ImageView) helper.getView(R.id.item_order_detail_icon));
        //商品的规格
        String spec_key_name = item.getSpec_key_name();
        if(ObjectUtils.isNotEmpty(spec_key_name)) {
            helper.setGone(R.id.spec_key_name,true).setText(R.id.spec_key_name,spec_key_name);
        } else {
            helper.setGone(R.id.spec_key_name,false);
        }

        helper.setText(R.id.item_order_detail_name,item.getGoods_name())
                .setText(R.id.item_order_detail_price,helper.itemView.getContext().getResources().getString(R.string.price_rmb)+item.getMember_goods_price())
                .setText(R.id.item_order_detail_count,"数量："+item.getGoods_num());
    }
}
