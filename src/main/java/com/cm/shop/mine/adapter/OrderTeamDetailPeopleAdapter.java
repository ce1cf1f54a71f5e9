/*
 * Shows group-buy members as avatars in item_spell_group_people rows; only the first row shows the
 * item_spell_group_people_head view.
 */
package com.cm.shop.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.mine.bean.OrderDetailBean;

import java.util.List;

public class OrderTeamDetailPeopleAdapter extends BaseQuickAdapter<OrderDetailBean.OrderInfoBean.FollwBean, BaseViewHolder> {

    public OrderTeamDetailPeopleAdapter(List<OrderDetailBean.OrderInfoBean.FollwBean> data) {
        super(R.layout.item_spell_group_people, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.OrderInfoBean.FollwBean item) {
        ImageView iv = helper.getView(R.id.item_spell_group_people_icon);
        // Both branches load the avatar the same way and differ only in the head view. It is
        // visible at adapter position 0 and INVISIBLE elsewhere, so every row keeps the same size.
        if (helper.getAdapterPosition() != 0) {
            // 头像
            if (TextUtils.isEmpty(item.getHead_pic())) {
                iv.setImageResource(item.getResId());
            } else {
                GlideUtils.DisPlayRoundedImage(mContext, item.getHead_pic(), iv);
            }
            helper.setVisible(R.id.item_spell_group_people_head, false);
        } else {
            // 头像
            if (TextUtils.isEmpty(item.getHead_pic())) {
                iv.setImageResource(item.getResId());
            } else {
                GlideUtils.DisPlayRoundedImage(mContext, item.getHead_pic(), iv);
            }
            helper.setVisible(R.id.item_spell_group_people_head, true);
        }

    }
}
