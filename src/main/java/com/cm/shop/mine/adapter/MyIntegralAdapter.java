/*
 * Binds each points-exchange goods row with its image, its name and the points needed to exchange
 * it.
 */
package com.cm.shop.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.mine.bean.MyIntegralBean;

import java.util.List;

public class MyIntegralAdapter extends BaseQuickAdapter<MyIntegralBean.GoodsListBean.DataBean, BaseViewHolder> {

    public MyIntegralAdapter(List<MyIntegralBean.GoodsListBean.DataBean> data) {
        super(R.layout.item_my_integral, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyIntegralBean.GoodsListBean.DataBean item) {
        GlideUtils.DisPlayImage(mContext, item.getGoods_img(), helper.getView(R.id.item_my_integral_icon));
        // The cost text is the raw points value followed by a fixed label; for example, 500
        // becomes "500积分 兑换".
        helper.setText(R.id.item_my_integral_name, item.getGoods_name())
                .setText(R.id.item_my_integral, item.getExchange_integral() + "积分 兑换");
    }
}
