/*
 * Binds CommunityFragment's feed list, pinned navigation root and pinned navigator from the
 * inflated view by id, failing with the field name in the message if a view is missing or has the
 * wrong type, and clears all three on unbind.
 */
package com.cm.shop.community;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  @UiThread
  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    target.communityRv = Utils.findRequiredViewAsType(source, R.id.community_rv, "field 'communityRv'", BaseRecyclerView.class);
    target.mNavigationRoot = Utils.findRequiredViewAsType(source, R.id.navigation_root, "field 'mNavigationRoot'", LinearLayout.class);
    // R.id.navigation here finds the pinned navigator in the fragment layout; the in-list one is
    // looked up by the same id inside its own header layout.
    target.headNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'headNavigation'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communityRv = null;
    target.mNavigationRoot = null;
    target.headNavigation = null;
  }
}
