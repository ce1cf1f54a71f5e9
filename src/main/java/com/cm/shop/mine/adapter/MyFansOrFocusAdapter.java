/*
 * Shows a list of users that is either the current user's fans or the users they follow, chosen by
 * the type passed at construction. Each bind loads the avatar and name, and in the fans list it
 * colours the action button by follow status. Tapping the button calls the follow API, and tapping
 * the avatar opens that user's page. On success the API result changes the row's bean and notifies
 * the adapter, so the list is not fetched again.
 */
package com.cm.shop.mine.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.activity.MyMessageListActivity;
import com.cm.shop.mine.activity.UserCenterActivity;
import com.cm.shop.mine.bean.MyFansOrFocusBean;

import java.util.List;

public class MyFansOrFocusAdapter extends BaseQuickAdapter<MyFansOrFocusBean.FansBean, BaseViewHolder> {

    /**
     * Compared against MyMessageListActivity.MY_FANS. Any other value is treated as the
     * followed-users list, and this also decides whether fans_id or user_id identifies the other
     * person.
     */
    private final int mType;

    public MyFansOrFocusAdapter(List<MyFansOrFocusBean.FansBean> data, int type) {
        super(R.layout.item_fans_focus_list, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFansOrFocusBean.FansBean item) {
        GlideUtils.DisPlayRoundedImage(mContext, item.getHead_pic(), helper.getView(R.id.item_icon));
        helper.setText(R.id.item_name, item.getUsername());
        if (mType == MyMessageListActivity.MY_FANS) {
            // Status 1 shows a red follow button, and any other status shows a gray mutual-follow
            // button. In the followed list, convert sets no text or colour on this button.
            helper.setText(R.id.item_type, item.getStatus() == 1 ? "关注" : "互相关注")
                    .setTextColor(R.id.item_type,
                            item.getStatus() == 1 ? Color.parseColor("#FFFFFF") : Color.parseColor("#312D2F"))
                    .setBackgroundRes(R.id.item_type,
                            item.getStatus() == 1 ? R.drawable.shape_solid_red_corners_5 : R.drawable.shape_solid_gray_corners_5);
        }
        // The listener is set on every bind so it captures the current item. The position is read
        // when the button is tapped, not when the row is bound, because rows may have moved in
        // between.
        helper.setOnClickListener(R.id.item_type, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mType == MyMessageListActivity.MY_FANS) {
                    // Status 1 follows back and status 2 unfollows; any other status value does
                    // nothing.
                    switch (item.getStatus()) {
                        case 1:
                            addCancelFocus("add", item.getFans_id(), helper.getAdapterPosition());
                            break;
                        case 2:
                            addCancelFocus("cancel", item.getFans_id(), helper.getAdapterPosition());
                            break;
                    }
                } else {
                    // In the followed list every tap unfollows, keyed by user_id rather than
                    // fans_id.
                    addCancelFocus("cancel", item.getUser_id(), helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.item_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserCenterActivity.class);
                if (mType == MyMessageListActivity.MY_FANS) {
                    intent.putExtra("user_id", item.getFans_id());
                } else {
                    intent.putExtra("user_id", item.getUser_id());
                }
                ((BaseActivity) mContext).startActivity(intent);
            }
        });
    }

    /**
     * On success this updates the local row that was at position without reloading the list.
     * position is a data index, and the header count is added only for the removal notifications.
     */
    private void addCancelFocus(final String handle, int id, int position) {
        // A row that is already being removed has no position.
        if (position < 0) {
            return;
        }
        // Keeping the bean rather than the index lets the callback find the row again after other
        // rows were inserted or removed while the request ran.
        final MyFansOrFocusBean.FansBean target = getData().get(position);
        ApiUtils.getApiUtils().addCancelFocus(mContext, handle, id, new CallBack<BaseBean>() {

            @Override
            public void onSuccess(BaseBean data) {
                super.onSuccess(data);
                // A row removed while the request ran gives -1, and the result is then dropped.
                int current = getData().indexOf(target);
                if (current < 0) {
                    return;
                }
                if (ObjectUtils.equals("cancel", handle)) {
                    if (mType == MyMessageListActivity.MY_FANS) {
                        // Unfollowing a fan keeps the row and sets it back to status 1, so the
                        // button offers follow again.
                        target.setStatus(1);
                        notifyItemChanged(current);
                    } else {
                        // In the followed list, an unfollowed user leaves the list altogether.
                        getData().remove(current);
                        notifyItemRemoved(current + getHeaderLayoutCount());
                        notifyItemRangeChanged(current + getHeaderLayoutCount(), current, getData().size());
                    }
                } else {
                    // A successful follow marks the fan as mutual, which is status 2.
                    target.setStatus(2);
                    notifyItemChanged(current);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
            }
        });
    }

}
