/*
 * Renders each team member entry as a round avatar, or as its placeholder icon resource when it
 * has no picture, and marks the first entry with a leader badge.
 */
package com.cm.shop.team;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.framwork.glide.GlideUtils;

import java.util.List;

public class TeamDetailPeopleAdapter extends BaseQuickAdapter<TeamDetailBean.TeamFollowBean, BaseViewHolder> {

    public TeamDetailPeopleAdapter(List<TeamDetailBean.TeamFollowBean> data) {
        super(R.layout.item_spell_group_people,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamDetailBean.TeamFollowBean item) {
        ImageView imageView = helper.getView(R.id.item_spell_group_people_icon);
        // The entry at position 0 is treated as the team leader.
        if (helper.getPosition() == 0) {
            //团长头像
            if (TextUtils.isEmpty(item.getHead_pic())) {
                //默认头像
                imageView.setImageResource(item.getResId());
                // The leader badge shows only when the leader has a picture; with the default icon
                // it stays hidden.
                helper.setVisible(R.id.item_spell_group_people_head, false);
            } else {
                GlideUtils.DisPlayRoundedImage(mContext, item.getHead_pic(), imageView);
                helper.setVisible(R.id.item_spell_group_people_head, true);
            }
        } else {
            //参团的人
            if (TextUtils.isEmpty(item.getHead_pic())) {
                //默认头像
                imageView.setImageResource(item.getResId());
            } else {
                GlideUtils.DisPlayRoundedImage(mContext, item.getHead_pic(), imageView);
            }
            // Every non-leader entry hides the badge explicitly, so a recycled row that showed it
            // earlier does not keep it.
            helper.setVisible(R.id.item_spell_group_people_head, false);
        }
    }
}
