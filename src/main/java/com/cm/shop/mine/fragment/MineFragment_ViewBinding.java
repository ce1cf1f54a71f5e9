/*
 * Looks up mine_rv in the given root and stores it in the fragment's mineRv at construction. On
 * unbind it clears that field, so the fragment no longer points at the view.
 */
package com.cm.shop.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;

/**
 * Binds mineRv from the inflated layout; mine_rv must exist and be a LinearLayout, or binding
 * fails.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.mineRv = Utils.findRequiredViewAsType(source, R.id.mine_rv, "field 'mineRv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so any later unbind hits the check above.
    this.target = null;

    target.mineRv = null;
  }
}
