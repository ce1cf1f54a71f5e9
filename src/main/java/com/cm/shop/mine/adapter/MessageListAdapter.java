/*
 * Shows a user's messages of three kinds, fan, praise and comment, chosen by comparing each item's
 * type with constants from MyMessageListActivity. Every row shows avatar and name and opens the
 * sender's profile when the avatar is tapped. Rows other than fan messages also open the related
 * community post when tapped. Types matching none of the three get only avatar, name and the click
 * actions.
 */
package com.cm.shop.mine.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.community.activity.CommunityDetailsActivity;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.mine.activity.MyMessageListActivity;
import com.cm.shop.mine.activity.UserCenterActivity;
import com.cm.shop.mine.bean.MessageListBean;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MessageListBean.MessageBean, BaseViewHolder> {
    public MessageListAdapter(List<MessageListBean.MessageBean> data) {
        super(R.layout.item_message_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageListBean.MessageBean item) {
        GlideUtils.DisPlayRoundedImage(mContext,item.getHead_pic(),(ImageView) helper.getView(R.id.item_icon));
        helper.setText(R.id.item_name,item.getUsername());
        // Fan rows put message and send time together on the date line and leave the content view
        // as it is.
        if (item.getType()==MyMessageListActivity.FANS){
            helper.setText(R.id.item_date,item.getMessage()+" "+item.getSend_time());
        }else if (item.getType()==MyMessageListActivity.PRAISE){
            TextView textView=  helper.getView(R.id.item_content);
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getMessage());
            helper.setText(R.id.item_date,item.getSend_time());
        }else if (item.getType()==MyMessageListActivity.COMMENT){
            helper.setText(R.id.item_date,item.getMessage()+" "+item.getSend_time());
            TextView textView= helper.getView(R.id.item_content);
            String content=item.getContent();
            if (ObjectUtils.isNotEmpty(content)){
                textView.setVisibility(View.VISIBLE);
                textView.setText(content);
            }else {
                textView.setVisibility(View.GONE);
            }
        }
        // Tapping the avatar passes from_u_id as user_id; mContext must be a BaseActivity for the
        // cast.
        helper.getView(R.id.item_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, UserCenterActivity.class);
                intent.putExtra("user_id",item.getFrom_u_id());
                ((BaseActivity)mContext).startActivity(intent);
            }
        });
        if (item.getType()!=MyMessageListActivity.FANS) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CommunityDetailsActivity.class);
                    // The target post id goes in as a String under dy_id.
                    intent.putExtra("dy_id", "" + item.getAim_id());
                    ((BaseActivity) mContext).startActivity(intent);
                }
            });
        }
    }
}
