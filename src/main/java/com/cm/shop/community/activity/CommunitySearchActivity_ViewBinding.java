/*
 * Binds the tag search screen's single paging list to CommunitySearchActivity.communitySearchRv
 * and sets that field back to null on unbind. The one-argument constructor searches the whole
 * window decor view. A second call to unbind throws IllegalStateException, because the target
 * reference is cleared before the field.
 */
package com.cm.shop.community.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class CommunitySearchActivity_ViewBinding implements Unbinder {
  private CommunitySearchActivity target;

  @UiThread
  public CommunitySearchActivity_ViewBinding(CommunitySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunitySearchActivity_ViewBinding(CommunitySearchActivity target, View source) {
    this.target = target;

    target.communitySearchRv = Utils.findRequiredViewAsType(source, R.id.community_search_rv, "field 'communitySearchRv'", BaseRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunitySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communitySearchRv = null;
  }
}
