/*
 * Lists the users the current user invited, showing each one's avatar, name, registration time and
 * a VIP badge. Tapping the avatar opens that user's page.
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
import com.cm.shop.mine.bean.MyInvitationBean;

import java.util.List;

/**
 * @Description 我的邀请
 */
public class MyInvitationAdapter extends BaseQuickAdapter<MyInvitationBean.ResultBean, BaseViewHolder> {

    public MyInvitationAdapter(@Nullable List<MyInvitationBean.ResultBean> data) {
        super(R.layout.item_my_invitaion, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyInvitationBean.ResultBean item) {
        // Every field comes from the nested user object, so a row whose user is null cannot be
        // bound.
        MyInvitationBean.ResultBean.UserBean user = item.getUser();
        GlideUtils.DisPlayRoundedImage(mContext, user.getHead_pic(), helper.getView(R.id.item_user_icon));
        // setGone with true shows the badge, so the badge is visible exactly when the user is VIP.
        helper.setText(R.id.item_user_name, user.getUsername())
                .setText(R.id.item_uesr_time, "注册于 " + user.getReg_time())
                .setGone(R.id.item_uesr_vip, user.isIs_vip());

        helper.getView(R.id.item_user_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped user's id is passed under user_id, the same key the fans list uses
                // when it opens this screen.
                Intent intent = new Intent(mContext, UserCenterActivity.class);
                intent.putExtra("user_id", user.getUser_id());
                ((BaseActivity) mContext).startActivity(intent);
            }
        });
    }

}
