/*
 * ButterKnife view binding for VipCenterFragment: the constructor looks up memberRv in the source
 * view and stores it on the fragment, and unbind clears it. A binding can be unbound once only; a
 * second call throws.
 */
package com.cm.shop.vipcenter.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerViewNoRefresh;

public class VipCenterFragment_ViewBinding implements Unbinder {
  private VipCenterFragment target;

  @UiThread
  public VipCenterFragment_ViewBinding(VipCenterFragment target, View source) {
    this.target = target;
    
    // Fails at bind time if the layout lacks member_rv or it is not a BaseRecyclerViewNoRefresh.
    target.memberRv = Utils.findRequiredViewAsType(source, R.id.member_rv, "field 'memberRv'", BaseRecyclerViewNoRefresh.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCenterFragment target = this.target;
    // target is nulled below, so a second unbind ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.memberRv = null;
  }
}
