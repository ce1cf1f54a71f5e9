/*
 * Binds the community feed, which holds two row types: post cards, and one row of recommended
 * users shown as a nested horizontal list. A post card shows the author with a follow toggle, a
 * cover image scaled to the card width, up to three liker avatars with a count, a share action and
 * a like toggle. Follow and like clicks go through ApiUtils. Only when a call succeeds is the
 * local bean changed and that single row refreshed; a failure just shows the message. Row
 * positions subtract the header count to index getData and add it back when notifying. The nested
 * adapter is kept in a field, so that follow results in the recommended row can refresh it.
 */
package com.cm.shop.community.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.community.activity.CommunityDetailsActivity;
import com.cm.shop.community.bean.DynamicBean;
import com.cm.shop.community.bean.DynamicMainBean;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.ProportionUtils;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.activity.UserCenterActivity;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.widget.recyclerview.LayoutManager.LinearNoBugLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import share.cm.utils.share.ShareToActivity;

public class CommunityAdapter extends BaseMultiItemQuickAdapter<DynamicBean, BaseViewHolder> {
  /**
   * Card width in pixels: the screen width less 30 proportional units of margin. It is computed
   * once, when the adapter is created.
   */
  private final float mWidth = ScreenUtils.getScreenWidth() - ProportionUtils.getWidthProportion() * 30;
  private CommunityRecommedAdapter communityRecommedAdapter;
  /**
   * Must be set before the recommend row is bound; if it is null or empty, the row is left without
   * a list.
   */
  private List<DynamicMainBean.RecommendBean> mRecommendList;

  public void setmRecommendList(List<DynamicMainBean.RecommendBean> mRecommendList) {
    this.mRecommendList = mRecommendList;
  }

  public CommunityAdapter(List<DynamicBean> dynamicBeans) {
    super(dynamicBeans);
    // Each DynamicBean's type picks one of these two layouts in convert.
    addItemType(DynamicBean.TYPE_DYNAMIC, R.layout.item_community_main_list);
    addItemType(DynamicBean.TYPE_RECOMMEND, R.layout.item_community_head_recommed);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, DynamicBean item) {
    switch (helper.getItemViewType()) {
      case DynamicBean.TYPE_DYNAMIC:

        GlideUtils.DisPlayRoundedImage(mContext, item.getHead_pic(), (ImageView) helper.getView(R.id.item_user_icon));
        helper.setText(R.id.item_name, item.getDynamic_title()).setText(R.id.item_user_name, item.getUsername());
        TextView itemFocus = helper.getView(R.id.item_focus);
        // A status of 1 shows the followed style; any other value shows the follow button.
        if (item.getFocus_status() == 1) {
          itemFocus.setText("已关注");
          itemFocus.setTextColor(Color.parseColor("#BA2F52"));
          itemFocus.setBackgroundResource(R.drawable.shape_solid_white_stroke_red_corners_5);
        } else {
          itemFocus.setText("+关注");
          itemFocus.setTextColor(Color.WHITE);
          itemFocus.setBackgroundResource(R.drawable.shape_solid_red_corners_5);
        }

        itemFocus.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // A status of 0 sends "add"; any other status sends "cancel". The position is
            // converted from adapter position to data index, so setPositonFocus can change the
            // right bean.
            if (item.getFocus_status() == 0) {
              addCancelFocus("add", item.getUser_id(), true, helper.getAdapterPosition() - getHeaderLayoutCount());
            } else {
              addCancelFocus("cancel", item.getUser_id(), true, helper.getAdapterPosition() - getHeaderLayoutCount());
            }

          }
        });
        ImageView itemIcon = helper.getView(R.id.item_icon);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemIcon.getLayoutParams();
        int width = item.getWidth();
        // Scales the image to the full card width while keeping its aspect ratio. For example,
        // with mWidth 1050, a 700x1400 image gives scale = 1.5 and a height of 2100. A width of 0
        // falls back to a square.
        if (width != 0) {
          // Example: with mWidth 1050 and a 700x1400 image, scale is 1.5 and the height is 2100.
          float scale = mWidth / width;
          int height = item.getHeight();
          layoutParams.height = (int) (height * scale);
          layoutParams.width = (int) mWidth;
        } else {
          layoutParams.height = (int) mWidth;
          layoutParams.width = (int) mWidth;
        }
        itemIcon.setLayoutParams(layoutParams);
        GlideUtils.DisPlayImageNoRound(mContext, item.getFirst_img(), itemIcon);

        List<DynamicBean.LikeHeadPicBean> like_head_pic = item.getLike_head_pic();
        // Avatars are shown only when there are liker entries and the count is above zero.
        // Otherwise all three slots are hidden and the count reads zero.
        if (ObjectUtils.isNotEmpty(like_head_pic) && item.getUp_times() > 0) {
          int size = like_head_pic.size();

          // The list size decides how many of the three fixed avatar slots are visible; three or
          // more entries show all of them.
          if (size == 1) {
            helper.setGone(R.id.item_praise1, true);
            helper.setGone(R.id.item_praise2, false);
            helper.setGone(R.id.item_praise3, false);
          } else if (size == 2) {
            helper.setGone(R.id.item_praise1, true);
            helper.setGone(R.id.item_praise2, true);
            helper.setGone(R.id.item_praise3, false);
          } else {
            helper.setGone(R.id.item_praise1, true);
            helper.setGone(R.id.item_praise2, true);
            helper.setGone(R.id.item_praise3, true);
          }
          if (ObjectUtils.isNotEmpty(like_head_pic)) {
            // The loop stops at three slots. For example, 5 likers fill slots 1 to 3, and the rest
            // are shown only through the count text.
            for (int i = 0; i < (size > 2 ? 3 : size); i++) {
              if (i == 0) {
                GlideUtils.DisPlayRoundedImage(mContext, like_head_pic.get(i).getHead_pic(), (ImageView) helper.getView(R.id.item_praise1));
              } else if (i == 1) {
                GlideUtils.DisPlayRoundedImage(mContext, like_head_pic.get(i).getHead_pic(), (ImageView) helper.getView(R.id.item_praise2));
              } else if (i == 2) {
                GlideUtils.DisPlayRoundedImage(mContext, like_head_pic.get(i).getHead_pic(), (ImageView) helper.getView(R.id.item_praise3));
              }
            }
          }
          // The count comes from up_times, not from the list size, so it can exceed the three
          // avatars shown.
          helper.setText(R.id.item_praise_count, " 等 " + item.getUp_times() + " 人赞过");
        } else {
          helper.setGone(R.id.item_praise1, false).setGone(R.id.item_praise2, false).setGone(R.id.item_praise3, false).setText(R.id.item_praise_count, "0 人赞过");
        }

        helper.getView(R.id.item_share).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The share link is built from the post id. The post's title, content and cover image
            // go along with it.
            String url = "https://www.shop.example/mobile/community/detail/id/" + item.getId() + ".html";
            ShareToActivity.getInstance().setShare((BaseActivity) mContext, item.getDynamic_title(), item.getDynamic_content(), url, null, item.getFirst_img(), null);
          }
        });

        // A like status of 1 shows the filled icon. The click below sends "add" only when the
        // status is 0.
        helper.setImageResource(R.id.item_praise, item.getLike_status() == 1 ? R.mipmap.ic_community_praise : R.mipmap.ic_community_un_praise);
        helper.getView(R.id.item_praise).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (item.getLike_status() == 0) {
              addCancelDynamicUp("add", item.getId(), helper.getAdapterPosition() - getHeaderLayoutCount());
            } else {
              addCancelDynamicUp("cancel", item.getId(), helper.getAdapterPosition() - getHeaderLayoutCount());
            }
          }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The position is read at click time, so it holds even if rows moved after binding. It
            // is passed along so the detail screen's result can name this row.
            int pos = helper.getAdapterPosition() - getHeaderLayoutCount();
            DynamicBean dynamicBean = getData().get(pos);
            Intent intent = new Intent(mContext, CommunityDetailsActivity.class);
            intent.putExtra("dy_id", "" + dynamicBean.getId());
            intent.putExtra("position", pos);
            ((BaseActivity) mContext).startActivityForResult(intent, CommunityDetailsActivity.REQUEST_CODE);
          }
        });
        break;
      case DynamicBean.TYPE_RECOMMEND:
        if (ObjectUtils.isNotEmpty(mRecommendList)) {
          RecyclerView recommedRv = helper.getView(R.id.recommed_rv);

          // The recommend row gets a new layout manager and adapter each time it is bound, and the
          // field then points at the newest nested adapter.
          LinearNoBugLayoutManager linearLayoutManager = new LinearNoBugLayoutManager(mContext);
          linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

          recommedRv.setLayoutManager(linearLayoutManager);
          communityRecommedAdapter = new CommunityRecommedAdapter(mRecommendList);
          communityRecommedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              // Clicking a user opens their profile. Their user id and list position are sent, so
              // the result can be matched to this entry.
              DynamicMainBean.RecommendBean recommendBean = (DynamicMainBean.RecommendBean) adapter.getData().get(position);
              Intent intent = new Intent(mContext, UserCenterActivity.class);
              intent.putExtra("user_id", recommendBean.getUser_id());
              intent.putExtra("position", position);
              ((BaseActivity) mContext).startActivityForResult(intent, UserCenterActivity.REQUEST_CODE);
            }
          });

          communityRecommedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
              // The child click, the follow button, toggles on is_focus: 0 sends "add", and
              // anything else sends "cancel".
              DynamicMainBean.RecommendBean recommendBean = mRecommendList.get(position);
              if (recommendBean.getIs_focus() == 0) {
                addCancelFocus("add", recommendBean.getUser_id(), false, position);
              } else {
                addCancelFocus("cancel", recommendBean.getUser_id(), false, position);
              }
            }
          });
          recommedRv.setAdapter(communityRecommedAdapter);
        }
        break;
    }

  }

  /**
   * isMianList tells whether focusPosition indexes this adapter's data or the nested recommend
   * adapter. The local state is changed only in onSuccess.
   */
  private void addCancelFocus(final String handle, final int userId, final boolean isMianList, final int focusPosition) {
    ApiUtils.getApiUtils().addCancelFocus(mContext, handle, userId, new CallBack<BaseBean>() {
      @Override
      public void onSuccess(BaseBean baseBean) {
        super.onSuccess(baseBean);
        setPositonFocus(handle, isMianList, focusPosition);
      }

      @Override
      public void onFailure(String message) {
        super.onFailure(message);
        Tos.showShortToastSafe(message);
      }
    });
  }

  /**
   * "cancel" sets the status to 0, and any other handle sets it to 1. Only the affected row is
   * refreshed: main-list rows add the header count back, and nested rows use their index directly.
   * Non-main updates act on the most recently built nested adapter.
   */
  public void setPositonFocus(String handle, boolean isMianList, int focusPosition) {
    if (ObjectUtils.equals("cancel", handle)) {
      if (isMianList) {
        getData().get(focusPosition).setFocus_status(0);
      } else {
        communityRecommedAdapter.getData().get(focusPosition).setIs_focus(0);
      }
    } else {
      if (isMianList) {
        getData().get(focusPosition).setFocus_status(1);
      } else {
        communityRecommedAdapter.getData().get(focusPosition).setIs_focus(1);
      }
    }
    if (isMianList) {
      notifyItemChanged(focusPosition + getHeaderLayoutCount());
    } else {
      communityRecommedAdapter.notifyItemChanged(focusPosition);
    }
  }

  /**
   * Empties the list object and drops the reference, so the recommend row stays empty until
   * setmRecommendList supplies a new list.
   */
  public void clearRecommend() {
    if (mRecommendList != null) {
      mRecommendList.clear();
      mRecommendList = null;
    }
  }


  /**
   * The post id is sent as a string. After a successful call, "cancel" routes to cancelLike and
   * anything else to addLike.
   */
  private void addCancelDynamicUp(final String handle, int dynamicId, final int position) {
    ApiUtils.getApiUtils().addCancelDynamicUp(mContext, dynamicId + "", handle, new CallBack<BaseBean>() {
      @Override
      public void onSuccess(BaseBean baseBean) {
        super.onSuccess(baseBean);
        if (ObjectUtils.equals("cancel", handle)) {
          cancelLike(position);
        } else {
          addLike(position);
        }
      }

      @Override
      public void onFailure(String message) {
        super.onFailure(message);
        Tos.showShortToastSafe(message);
      }
    });
  }


  /**
   * Marks the post liked, raises the count (4 becomes 5), and puts the current user's avatar
   * first, so it fills slot 1 on the next bind. If there is no liker list, a new one is made.
   */
  public void addLike(int position) {
    DynamicBean dynamicBean = getData().get(position);
    dynamicBean.setLike_status(1);
    dynamicBean.setUp_times(dynamicBean.getUp_times() + 1);
    List<DynamicBean.LikeHeadPicBean> like_head_pic = dynamicBean.getLike_head_pic();
    if (ObjectUtils.isEmpty(like_head_pic)) {
      like_head_pic = new ArrayList<>();
    }
    DynamicBean.LikeHeadPicBean likeHeadPicBean = new DynamicBean.LikeHeadPicBean();

    likeHeadPicBean.setHead_pic(UserInforSPUtils.getHeaPic());
    likeHeadPicBean.setUsername(UserInforSPUtils.getUserName());

    like_head_pic.add(0, likeHeadPicBean);
    dynamicBean.setLike_head_pic(like_head_pic);
    notifyItemChanged(position + getHeaderLayoutCount());
  }

  /**
   * The count is lowered but floored at 0, so 0 stays 0. Every liker entry whose username matches
   * the current user's is removed.
   */
  public void cancelLike(int position) {
    DynamicBean dynamicBean = getData().get(position);
    dynamicBean.setLike_status(0);
    int up_times = dynamicBean.getUp_times() - 1;
    dynamicBean.setUp_times(up_times >= 0 ? up_times : 0);
    List<DynamicBean.LikeHeadPicBean> like_head_pic = dynamicBean.getLike_head_pic();
    if (ObjectUtils.isNotEmpty(like_head_pic)) {
      Iterator<DynamicBean.LikeHeadPicBean> iterator = like_head_pic.iterator();
      while (iterator.hasNext()) {
        DynamicBean.LikeHeadPicBean next = iterator.next();
        if (ObjectUtils.equals(UserInforSPUtils.getUserName(), next.getUsername())) {
          iterator.remove();
        }
      }
    }
    notifyItemChanged(position + getHeaderLayoutCount());
  }
}
