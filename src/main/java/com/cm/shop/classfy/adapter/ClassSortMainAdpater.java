/*
 * Binds one product row for a sort result list: Glide loads the image, the English brand name is
 * shown only when present, and the shop price and member price are each prefixed with ¥. A
 * sold-out label appears when stock is zero or below.
 */
package com.cm.shop.classfy.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.classfy.bean.ClassfySortBean;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.utils.TextViewUtil;

import java.util.List;

public class ClassSortMainAdpater extends BaseMultiItemQuickAdapter<ClassfySortBean.GoodsListBean.DataBean, BaseViewHolder>{

    public ClassSortMainAdpater(List<ClassfySortBean.GoodsListBean.DataBean> data) {
        super(data);
        // Only item type 1 is registered, so each row is inflated from this one layout.
        addItemType(1,R.layout.item_sort_main_type_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassfySortBean.GoodsListBean.DataBean item) {
        GlideUtils.DisPlayImage(mContext, item.getOriginal_img(), (ImageView) helper.getView(R.id.item_icon));
        String brandName = null;
        if (item.getBrand() != null){
            brandName = item.getBrand().getName_en();
            // When the brand is missing, the text is left as it was, but the setGone call below
            // hides the view anyway.
            helper.setText(R.id.item_brand, brandName);
        }
        // setGone shows the view when the flag is true. A null or empty brand name therefore hides
        // the brand line.
        helper.setGone(R.id.item_brand,!TextUtils.isEmpty(brandName))
            .setText(R.id.item_name, item.getGoods_name())
            .setText(R.id.shop_price_tv, "¥"+item.getShop_price())
            .setText(R.id.item_price, "¥"+item.getVip_price());
        // Runs on every bind because row views are reused. Each reused row gets the shop price
        // styling again.
        TextViewUtil.setMidLine((TextView) helper.getView(R.id.shop_price_tv));
        helper.setGone(R.id.sold_out_tv, item.getStore_count() <= 0);
    }
}
