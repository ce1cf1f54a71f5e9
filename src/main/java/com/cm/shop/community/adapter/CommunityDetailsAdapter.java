/*
 * Binds each top-level comment of a post to a row with the author's avatar and name, the comment
 * text and date, and a nested list of its replies fed by ItemCommunityDetailsAdapter. A "more"
 * label loads further replies from the server with moreReply. The id of the last reply already
 * held is the cursor, and the results are appended to the nested adapter. Tapping the row opens
 * CommunityReplyActivity for a result. setReplyData puts a newly posted reply at the top of a
 * comment's list, and the next bind shows it.
 */
package com.cm.shop.community.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.community.activity.CommentPublishActivity;
import com.cm.shop.community.activity.CommunityReplyActivity;
import com.cm.shop.community.bean.CommunityDetailBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.activity.UserCenterActivity;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CommunityDetailsAdapter extends BaseQuickAdapter<CommunityDetailBean.CommentsBean, BaseViewHolder> {

    public CommunityDetailsAdapter(List<CommunityDetailBean.CommentsBean> list) {

        super(R.layout.item_community_details_head, list);

    }


    @Override
    protected void convert(BaseViewHolder helper, CommunityDetailBean.CommentsBean item) {
        // A fresh nested adapter and layout manager are built on every bind, so the nested list
        // always shows the item's current reply list, including replies added by setReplyData.
        RecyclerView itemCommunityDetailsHeadRv = helper.getView(R.id.item_community_details_head_rv);
        ItemCommunityDetailsAdapter finalItemCommunityDetailsAdapter = null;
        if (ObjectUtils.isNotEmpty(item.getReply())) {
            itemCommunityDetailsHeadRv.setVisibility(View.VISIBLE);
            List<CommunityDetailBean.CommentsBean.ReplyBean> replyList = item.getReply();
            // Every reply is stamped with the row's current adapter position before display; this
            // also covers replies inserted by setReplyData, which arrive without one.
            int position = helper.getAdapterPosition();
            for (int i = 0; i < replyList.size(); i++) {
                replyList.get(i).setPosition(position);
            }
            ItemCommunityDetailsAdapter itemCommunityDetailsAdapter = new ItemCommunityDetailsAdapter(replyList);
            itemCommunityDetailsHeadRv.setLayoutManager(new LinearNoBugLayoutManager(mContext));
            itemCommunityDetailsHeadRv.setAdapter(itemCommunityDetailsAdapter);
            finalItemCommunityDetailsAdapter = itemCommunityDetailsAdapter;
        } else {
            itemCommunityDetailsHeadRv.setVisibility(View.GONE);
        }
        // Copied into a final local so the click and network callbacks below can reach the nested
        // adapter; it stays null when the comment had no replies.
        final ItemCommunityDetailsAdapter finalAdapter = finalItemCommunityDetailsAdapter;

        final TextView itemCommunityDetailsMore = helper.getView(R.id.item_community_details_more);
        int reply_times = item.getReply_times();
        // One reply is counted as already shown, so the label appears only when reply_times
        // exceeds one; e.g. reply_times 5 with no page loaded reads 展开4条评论, and once loadMore is
        // set the generic text is used instead.
        if (reply_times > 1) {
            itemCommunityDetailsMore.setVisibility(View.VISIBLE);
            if (item.isLoadMore()) {
                itemCommunityDetailsMore.setText("展开更多评论");
            } else {
                itemCommunityDetailsMore.setText("展开" + (reply_times - 1) + "条评论");
            }
            itemCommunityDetailsMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    List<CommunityDetailBean.CommentsBean> data = getData();
                    // The id of the last reply currently held for this row is the paging cursor,
                    // so each request continues after whatever was appended before.
                    List<CommunityDetailBean.CommentsBean.ReplyBean> reply = data.get(helper.getAdapterPosition()).getReply();
                    int id = reply.get(reply.size() - 1).getId();
                    ApiUtils.getApiUtils().moreReply(mContext, item.getId(), id, new CallBack<CommunityDetailBean.CommentsBean>() {
                        @Override
                        public void onSuccess(CommunityDetailBean.CommentsBean bean) {
                            super.onSuccess(bean);
                            if (finalAdapter != null) {
                                List<CommunityDetailBean.CommentsBean.ReplyBean> data = finalAdapter.getData();
                                List<CommunityDetailBean.CommentsBean.ReplyBean> reply1 = bean.getReply();
                                for (int i = 0; i < reply1.size(); i++) {
                                    reply1.get(i).setPosition(helper.getAdapterPosition());
                                }
                                // New replies go after the existing ones and only the inserted
                                // range is announced, so the nested list does not redraw the
                                // replies it already shows.
                                int insertStart = data.size();
                                data.addAll(reply1);
                                finalAdapter.notifyItemRangeInserted(insertStart, reply1.size());
                                item.setLoadMore(true);
                                // Worked example: reply_times 5 and a page of 3 arrives, leaving
                                // 2, so the label stays; a further page of 1 leaves 1 and the
                                // label is hidden.
                                int nowReplyTimes = item.getReply_times() - reply1.size();
                                item.setReply_times(nowReplyTimes);
                                if (nowReplyTimes > 1) {
                                    itemCommunityDetailsMore.setVisibility(View.VISIBLE);
                                    itemCommunityDetailsMore.setText("展开更多评论");
                                } else {
                                    itemCommunityDetailsMore.setVisibility(View.GONE);
                                }

                            }

                        }

                        @Override
                        public void onFailure(String s) {
                            super.onFailure(s);
                            Tos.showShortToastSafe(s);
                        }
                    });
                }
            });
        } else {
            itemCommunityDetailsMore.setVisibility(View.GONE);
        }
        GlideUtils.DisPlayRoundedImage(mContext, item.getHead_pic(), (ImageView) helper.getView(R.id.item_community_details_head_icon));
        helper.getView(R.id.item_community_details_head_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserCenterActivity.class);
                intent.putExtra("user_id", item.getUser_id());
                ((BaseActivity) mContext).startActivity(intent);
            }
        });
        // Only is_vip equal to 1 uses the VIP name view; both name views are set on every bind so
        // a recycled row never shows both.
        if (item.getIs_vip() == 1) {
            helper.setVisible(R.id.item_community_details_head_name, false)
                    .setVisible(R.id.item_community_details_head_name_vip, true)
                    .setText(R.id.item_community_details_head_name_vip, item.getUsername());
        } else {
            helper.setVisible(R.id.item_community_details_head_name, true)
                    .setVisible(R.id.item_community_details_head_name_vip, false)
                    .setText(R.id.item_community_details_head_name, item.getUsername());
        }
        helper.setText(R.id.item_community_details_head_date, item.getCreated_at())
                .setText(R.id.item_community_details_head_content, item.getComment())
        ;

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A dy_id of -1 marks a comment still under review; it only shows a toast and
                // opens nothing.
                if (item.getDy_id() == -1) {
                    Tos.showShortToastSafe("评论正在审核中...");
                } else {
                    Intent intent = new Intent(mContext, CommunityReplyActivity.class);
                    intent.putExtra("username", item.getUsername());
                    intent.putExtra("content", item.getComment());
                    intent.putExtra("type", CommentPublishActivity.COMMENT_COMMUNITY_TYPE_1);
                    intent.putExtra("dy_id", item.getDy_id());
                    intent.putExtra("main_id", item.getId());
                    intent.putExtra("dy_to_user_id", item.getDy_to_user_id());
                    // The current adapter position goes along with the post, comment and target
                    // user ids, so the reply screen receives the row it was opened from; the
                    // request code is 1856.
                    intent.putExtra("position", helper.getAdapterPosition());
                    ((BaseActivity) mContext).startActivityForResult(intent, 1856, "1");
                }


            }
        });
    }

    /**
     * Puts bean first in the reply list of the comment at position, creating a new list when the
     * existing one is null or empty; position must be a valid index into getData(). The full
     * refresh that follows makes convert rebuild the nested adapter and restamp reply positions.
     */
    public void setReplyData(int position, CommunityDetailBean.CommentsBean.ReplyBean bean) {

        CommunityDetailBean.CommentsBean item = getData().get(position);
        List<CommunityDetailBean.CommentsBean.ReplyBean> reply = item.getReply();
        if (ObjectUtils.isEmpty(reply)) {
            List<CommunityDetailBean.CommentsBean.ReplyBean> list = new ArrayList<>();
            list.add(bean);
            item.setReply(list);
        } else {
            reply.add(0, bean);
        }
        notifyDataSetChanged();

    }
}
