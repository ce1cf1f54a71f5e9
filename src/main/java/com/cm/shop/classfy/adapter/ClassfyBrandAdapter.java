/*
 * Shows brands grouped by first letter, with English and Chinese names on each row. The letter
 * header appears only on a row flagged as first in its group.
 */
package com.cm.shop.classfy.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.classfy.bean.ClassfyBrandBean;

import java.util.List;

public class ClassfyBrandAdapter extends BaseQuickAdapter<ClassfyBrandBean.BrandListBean.BrandInfoBean,BaseViewHolder> {

    public ClassfyBrandAdapter(List<ClassfyBrandBean.BrandListBean.BrandInfoBean> data) {
        super(R.layout.item_classfy_brand,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassfyBrandBean.BrandListBean.BrandInfoBean item) {
        helper.setText(R.id.en_name_tv,item.getName_en())
                .setText(R.id.cn_name_tv,item.getName())
                .setText(R.id.letter_tv,item.getFirst_chr());
        // Visibility is set both ways because rows are reused. The flag comes from
        // ClassfyBrandFragment.getBrandData, which marks index 0 of each letter group.
        helper.getView(R.id.letter_tv).setVisibility(item.isFirst() ? View.VISIBLE : View.GONE);
    }
}
