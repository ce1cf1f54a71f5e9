/*
 * Shows browsing-history goods in a list: BaseQuickAdapter inflates item_foot_print for each row
 * and calls convert, which reads the nested goods object of the visit entry and fills in image,
 * name, paid count and price.
 */
package com.cm.shop.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.mine.bean.FootPrintBean;
import com.cm.shop.widget.RoundImageView;

import java.util.List;

public class FootPrintAdapter extends BaseQuickAdapter<FootPrintBean.VisitListBean.DataBean, BaseViewHolder> {
    public FootPrintAdapter(@Nullable List<FootPrintBean.VisitListBean.DataBean> data) {
        super(R.layout.item_foot_print, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FootPrintBean.VisitListBean.DataBean item) {
        // Each visit entry wraps its goods, and every shown field comes from them, so binding
        // stops early when they are null.
        final FootPrintBean.VisitListBean.DataBean.GoodsBean goodsBean = item.getGoods();
        if (goodsBean==null){
            return;
        }
        RoundImageView imageView= helper.getView(R.id.item_icon);
        GlideUtils.DisPlayImage(mContext,goodsBean.getOriginal_img(),imageView);
        // Stock above zero hides the overlay view and the stock-count label; zero or less shows
        // both.
        if (goodsBean.getStore_count()>0){
            helper.setGone(R.id.item_icon_view,false);
            helper.setGone(R.id.item_store_count,false);
        }else {
            helper.setGone(R.id.item_icon_view,true);
            helper.setGone(R.id.item_store_count,true);
        }
        // If both sales getters return numbers, Java adds them before appending the suffix, so 12
        // and 30 give 42人付款; a String operand would be joined instead.
        helper.setText(R.id.item_name,goodsBean.getGoods_name())
                .setText(R.id.item_pay_count,goodsBean.getSales_sum()+goodsBean.getVirtual_sales_sum()+"人付款");
        helper.setText(R.id.item_price,goodsBean.getShop_price());
    }
}
