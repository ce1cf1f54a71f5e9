/*
 * Lists the income entries behind a line chart: each row shows the user's rounded avatar, name,
 * change type, time and points gained, and tapping the avatar opens that user's profile page.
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
import com.cm.shop.mine.activity.UserCenterActivity;
import com.cm.shop.mine.bean.MyIncomeListBean;

import java.util.List;

/**
 * 折线图详情Adapyer
 */
public class LineChartDetailsAdapter extends BaseQuickAdapter<MyIncomeListBean.ResultBean, BaseViewHolder> {
    public LineChartDetailsAdapter(@Nullable List<MyIncomeListBean.ResultBean> data) {
        super(R.layout.item_line_chart_details, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyIncomeListBean.ResultBean item) {
        GlideUtils.DisPlayRoundedImage(mContext, item.getHead_pic(), (ImageView) helper.getView(R.id.item_user_icon));
        // Points carry a leading plus and the 积分 suffix, so 15 becomes +15积分.
        helper.setText(R.id.item_user_name, item.getUsername())
                .setText(R.id.item_user_type, item.getChange_type())
                .setText(R.id.item_uesr_time, item.getChange_time())
                .setText(R.id.item_uesr_integral, "+" + item.getPay_points() + "积分");
        // Only the avatar is clickable; its listener is replaced on each bind so it targets the
        // row's current user, and mContext must be a BaseActivity for the cast.
        helper.getView(R.id.item_user_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserCenterActivity.class);
                // user_id is passed with the getter's own type, so the profile screen must read
                // the extra with that same type.
                intent.putExtra("user_id", item.getUser_id());
                ((BaseActivity)mContext).startActivity(intent);
            }
        });
    }
}
