/*
 * Binds each daily-push entry to a card with its cover image, title, date and view count.
 */
package com.cm.shop.community.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.community.bean.DailyPushBean;
import com.cm.shop.framwork.glide.GlideUtils;

import java.util.List;

public class DailyPushAdapter extends BaseQuickAdapter<DailyPushBean.DynamicBean, BaseViewHolder> {
    public DailyPushAdapter(@Nullable List<DailyPushBean.DynamicBean> data) {
        super(R.layout.item_daily_push, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyPushBean.DynamicBean item) {
        // dynamic_img may hold several URLs joined by commas, and only the first is shown as the
        // cover, e.g. a,b,c shows a. The value must not be null, since contains is called on it.
        String dynamic_img = item.getDynamic_img();
        if (dynamic_img.contains(","))
        {
            String[] split = dynamic_img.split(",");
            GlideUtils.DisPlayImage(mContext,split[0],(ImageView)helper.getView(R.id.item_image));
        } else
        {
            GlideUtils.DisPlayImage(mContext,dynamic_img,(ImageView)helper.getView(R.id.item_image));
        }
        helper.setText(R.id.item_title,item.getDynamic_title())
                .setText(R.id.item_date,item.getCreated_at())
                .setText(R.id.item_views,item.getView_times()+"人看过");



    }
}
