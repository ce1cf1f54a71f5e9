/*
 * Lists shops for a BaseQuickAdapter with the layout item_store_query: convert loads the shop's
 * main image and fills its name, English name, phone and address. Tapping a row opens
 * WebUrlactivity with the shop's detail URL when it has one, and otherwise StoreDetailActivity
 * with the shop id. Both screens receive the shop name as the title extra.
 */
package com.cm.shop.index.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.index.activity.StoreDetailActivity;
import com.cm.shop.index.bean.ShopListBean;
import com.cm.shop.mine.activity.WebUrlactivity;

import java.util.List;

public class StoreQueryAdapter extends BaseQuickAdapter<ShopListBean.ShopBean, BaseViewHolder> {

    public StoreQueryAdapter(@Nullable List<ShopListBean.ShopBean> data) {
        super(R.layout.item_store_query, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final ShopListBean.ShopBean item) {
        ImageView itemIcon = helper.getView(R.id.icon);

        GlideUtils.DisPlayImage(mContext, item.getShop_main_img(), itemIcon);

        helper.setText(R.id.name, item.getShop_name()).setText(R.id.en_name, item.getShop_name_en())
                .setText(R.id.phone, item.getShop_phone()).setText(R.id.address, item.getShop_address());
        // The listener is set on every bind, so a recycled row always acts on the item it
        // currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ObjectUtils.isNotEmpty is false for a null or zero-length URL, which routes the
                // tap to StoreDetailActivity instead.
                if(ObjectUtils.isNotEmpty(item.getDetail_url())){
                    Intent intent = new Intent(mContext, WebUrlactivity.class);
                    intent.putExtra("title", item.getShop_name());
                    intent.putExtra("url", item.getDetail_url());
                    ((BaseActivity) mContext).startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, StoreDetailActivity.class);
                    intent.putExtra("title", item.getShop_name());
                    // The id is sent as a string extra by appending it to an empty string.
                    intent.putExtra("shop_id", "" + item.getId());
                    ((BaseActivity) mContext).startActivity(intent);
                }
            }
        });

    }
}
