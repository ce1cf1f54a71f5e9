/*
 * Lists recommended users, each with avatar, name and a follow button whose label and colours come
 * from is_focus. Tapping a row opens that user's profile for a result, passing the row position.
 * Tapping the button calls addCancelFocus on the server. On success setPositonFocus updates the
 * stored flag and redraws just that row.
 */
package com.cm.shop.community.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.community.bean.DynamicMainBean;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.activity.UserCenterActivity;

import java.util.List;

public class CommunityRecommedAdapter extends BaseQuickAdapter<DynamicMainBean.RecommendBean, BaseViewHolder> {
    public CommunityRecommedAdapter(@Nullable List<DynamicMainBean.RecommendBean> data) {
        super(R.layout.head_community_recommed,data);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final DynamicMainBean.RecommendBean item) {
        GlideUtils.DisPlayRoundedImage(mContext,item.getHead_pic(), (ImageView) helper.getView(R.id.item_user_icon));

        helper.setText(R.id.item_user_name,item.getUsername());

        // is_focus 0 means not followed and shows +关注 in white on a red fill; any other value
        // shows 已关注 in dark text on grey.
        helper.setText(R.id.item_focus,item.getIs_focus()==0?"+关注":"已关注")
                .setTextColor(R.id.item_focus,item.getIs_focus()==0? Color.parseColor("#FFFFFF") : Color.parseColor("#312D2F"))
                .setBackgroundColor(R.id.item_focus,item.getIs_focus()==0? Color.parseColor("#BA2F52"): Color.parseColor("#E6E6E6"));

        helper.addOnClickListener(R.id.item_focus);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, UserCenterActivity.class);
                intent.putExtra("user_id",item.getUser_id());
                intent.putExtra("position",helper.getAdapterPosition());
                ((BaseActivity)mContext).startActivityForResult(intent,UserCenterActivity.REQUEST_CODE);
            }
        });

        helper.getView(R.id.item_focus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action is chosen from the flag at tap time, and the adapter position is
                // captured then, before the request runs.
                if (item.getIs_focus()==0){
                    addCancelFocus("add",item.getUser_id(),helper.getAdapterPosition());
                }else {
                    addCancelFocus("cancel",item.getUser_id(),helper.getAdapterPosition());
                }
            }
        });

    }


    /**
     * 关注/取消关注
     */
    private void addCancelFocus(final String handle, int user_id, final int position) {
        // The callback keeps handle and position, so the result is applied to the row that was
        // tapped.
        ApiUtils.getApiUtils().addCancelFocus(
                mContext,
                handle,
                user_id,
                new CallBack<BaseBean>(){
                    @Override
                    public void onSuccess(BaseBean bean) {
                        super.onSuccess(bean);
                        // Local state changes only after the server confirms; on failure the
                        // message is toasted and the row is left as it was.
                        setPositonFocus(handle,position);
                    }

                    @Override
                    public void onFailure(String s) {
                        super.onFailure(s);
                        Tos.showShortToastSafe(s);
                    }
                }
        );
    }

    //设置点击位置的关注状态
    public void setPositonFocus(String handle,int position){
        // Only the literal handle cancel clears the flag; any other handle, including add, sets it
        // to 1. notifyItemChanged redraws just this row, so position must still point at the same
        // user.
        if (ObjectUtils.equals("cancel",handle)){
            getData().get(position).setIs_focus(0);
        }else {
            getData().get(position).setIs_focus(1);
        }
        notifyItemChanged(position);
    }
}
