/*
 * Binds each reply of a community detail entry to a row showing avatar, username, date and text,
 * with two click paths. Tapping the avatar opens the user center for the reply's user_id. Tapping
 * the row either shows a toast or opens the reply screen for a result, passing the reply's ids and
 * position. Both paths cast mContext to BaseActivity, so the adapter must be hosted by one.
 */
package com.cm.shop.community.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.community.activity.CommentPublishActivity;
import com.cm.shop.community.activity.CommunityReplyActivity;
import com.cm.shop.community.bean.CommunityDetailBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.activity.UserCenterActivity;

import java.util.List;

public class ItemCommunityDetailsAdapter extends BaseQuickAdapter<CommunityDetailBean.CommentsBean.ReplyBean, BaseViewHolder> {

    public ItemCommunityDetailsAdapter(List<CommunityDetailBean.CommentsBean.ReplyBean> data) {
        super(R.layout.item_community_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommunityDetailBean.CommentsBean.ReplyBean item) {

        ImageView FollowIcon = helper.getView(R.id.item_community_details_icon);
        GlideUtils.DisPlayRoundedImage(mContext,item.getHead_pic(),FollowIcon);
        // Only an is_vip value of exactly 1 uses the VIP name view. Either branch shows one name
        // view and hides the other, so a recycled row never shows both.
        if (item.getIs_vip()==1){
            helper.setVisible(R.id.item_community_details_name,false)
                    .setVisible(R.id.item_community_details_name_vip,true)
                    .setText(R.id.item_community_details_name_vip, item.getUsername());
        }else {
            helper.setVisible(R.id.item_community_details_name,true)
                    .setVisible(R.id.item_community_details_name_vip,false)
                    .setText(R.id.item_community_details_name, item.getUsername());
        }

        helper.setText(R.id.item_community_details_date, item.getCreated_at());

        // A non-empty to_username adds a reply marker and "@name: " before the comment. For
        // example, to_username "amy" and comment "ok" render the marker followed by " @amy: ok".
        if (ObjectUtils.isNotEmpty(item.getTo_username())){
            helper.setText(R.id.item_community_details_content, "回复" + " @" + item.getTo_username() + ": " + item.getComment());
        }else {
            helper.setText(R.id.item_community_details_content, item.getComment());
        }


        helper.getView(R.id.item_community_details_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, UserCenterActivity.class);
                intent.putExtra("user_id", item.getUser_id());
                ((BaseActivity) mContext).startActivity(intent);
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A dy_id of -1 stops the reply screen from opening and only shows a short toast.
                if (item.getDy_id() == -1){
                    Tos.showShortToastSafe("评论正在审核中...");
                }else {
                    // Passes the reply's name and text, its dy_id, its own id as dy_to_id,
                    // main_id, the author's user_id and the stored position, with type
                    // COMMENT_COMMUNITY_TYPE_2. The result returns to the hosting activity under
                    // request code 1856.
                    Intent intent = new Intent(mContext, CommunityReplyActivity.class);
                    intent.putExtra("username", item.getUsername());
                    intent.putExtra("content", item.getComment());
                    intent.putExtra("type", CommentPublishActivity.COMMENT_COMMUNITY_TYPE_2);
                    intent.putExtra("dy_id", item.getDy_id());
                    intent.putExtra("dy_to_id", item.getId());
                    intent.putExtra("main_id", item.getMain_id());
                    intent.putExtra("dy_to_user_id", item.getUser_id());
                    intent.putExtra("position", item.getPosition());
                    ((BaseActivity) mContext).startActivityForResult(intent, 1856, "1");
                }

            }
        });
    }

}
