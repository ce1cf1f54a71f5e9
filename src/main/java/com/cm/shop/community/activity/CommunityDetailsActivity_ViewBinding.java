/*
 * Binds nine view fields of CommunityDetailsActivity, including its recycler list, share, follow
 * and like controls, player container and drag view, to views found under the given root. The
 * one-argument constructor uses the activity's decor view as that root. unbind clears the target
 * first, then each field, and throws if it is called again.
 */
package com.cm.shop.community.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;
import com.cm.shop.widget.webView.CommunityDragViewGroup;

public class CommunityDetailsActivity_ViewBinding implements Unbinder {
  private CommunityDetailsActivity target;

  @UiThread
  public CommunityDetailsActivity_ViewBinding(CommunityDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityDetailsActivity_ViewBinding(CommunityDetailsActivity target, View source) {
    this.target = target;

    // Each lookup is required: it checks the id against the declared class, here the app's
    // BaseRecyclerView, and names the field in its error if the view is missing or of another
    // type.
    target.communityDetailsRv = Utils.findRequiredViewAsType(source, R.id.community_details_rv, "field 'communityDetailsRv'", BaseRecyclerView.class);
    target.communityDetailsShareLl = Utils.findRequiredViewAsType(source, R.id.community_details_share_ll, "field 'communityDetailsShareLl'", LinearLayout.class);
    target.communityDetailsFocusStatus = Utils.findRequiredViewAsType(source, R.id.community_details_focus_status, "field 'communityDetailsFocusStatus'", TextView.class);
    target.communityDetailsFocusLl = Utils.findRequiredViewAsType(source, R.id.community_details_focus_ll, "field 'communityDetailsFocusLl'", LinearLayout.class);
    target.communityDetailsLikeStatus = Utils.findRequiredViewAsType(source, R.id.community_details_like_status, "field 'communityDetailsLikeStatus'", ImageView.class);
    target.communityDetailsLikeStatusCount = Utils.findRequiredViewAsType(source, R.id.community_details_like_status_count, "field 'communityDetailsLikeStatusCount'", TextView.class);
    target.communityDetailsLikeLl = Utils.findRequiredViewAsType(source, R.id.community_details_like_ll, "field 'communityDetailsLikeLl'", LinearLayout.class);
    // The player container and drag view are bound the same way as the list and its controls, so
    // the layout must contain playContainer and drag_video.
    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.playContainer, "field 'mPlayerContainer'", FrameLayout.class);
    target.mDragVideo = Utils.findRequiredViewAsType(source, R.id.drag_video, "field 'mDragVideo'", CommunityDragViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDetailsActivity target = this.target;
    // The first unbind clears target, so a repeat call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are nulled so the activity keeps no references to the views.
    target.communityDetailsRv = null;
    target.communityDetailsShareLl = null;
    target.communityDetailsFocusStatus = null;
    target.communityDetailsFocusLl = null;
    target.communityDetailsLikeStatus = null;
    target.communityDetailsLikeStatusCount = null;
    target.communityDetailsLikeLl = null;
    target.mPlayerContainer = null;
    target.mDragVideo = null;
  }
}
