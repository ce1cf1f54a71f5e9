/*
 * Binds each past booking row with the shop image, the booking date split into year, month-day and
 * time parts, and the service and shop names. Tapping a row opens the booking detail screen for a
 * result, so the hosting screen is called back when that screen returns.
 */
package com.cm.shop.mine.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.mine.activity.MySubscribeDetailActivity;
import com.cm.shop.mine.bean.ArrangeListBean;

import java.util.List;

public class MyHistorySubscribeAdapter extends BaseQuickAdapter<ArrangeListBean.ArrangedServiceBean, BaseViewHolder> {

    public MyHistorySubscribeAdapter(@Nullable List<ArrangeListBean.ArrangedServiceBean> data) {
        super(R.layout.item_my_history_subscribe, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ArrangeListBean.ArrangedServiceBean item) {
        GlideUtils.DisPlayImage(mContext, item.getShop_main_img(), helper.getView(R.id.shop_main_img));

        helper.setText(R.id.arrange_date_y, item.getArrange_date_y())
                .setText(R.id.arrange_date_md, item.getArrange_date_md())
                .setText(R.id.arrange_date_hi, item.getArrange_date_hi())
                .setText(R.id.service_name, item.getService_name())
                .setText(R.id.shop_name, item.getShop_name())
                .setText(R.id.shop_name_en, item.getShop_name_en());

        // The id is sent as a String built from the numeric id, so the detail screen must read it
        // as a String extra. The cast needs the adapter's context to be a BaseActivity.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MySubscribeDetailActivity.class);
                intent.putExtra("id", ("" + item.getId()));
                ((BaseActivity) mContext).startActivityForResult(intent, MySubscribeDetailActivity.REQUEST_CODE);
            }
        });
    }

}
