/*
 * Sets MyCouponFragment's couponRv to the view with id coupon_rv inside the given root, and fails
 * if that view is missing or has another type. unbind clears the field and this binder's own
 * reference, so a second unbind throws IllegalStateException.
 */
package com.cm.shop.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class MyCouponFragment_ViewBinding implements Unbinder {
  private MyCouponFragment target;

  @UiThread
  public MyCouponFragment_ViewBinding(MyCouponFragment target, View source) {
    this.target = target;

    target.couponRv = Utils.findRequiredViewAsType(source, R.id.coupon_rv, "field 'couponRv'", BaseRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponRv = null;
  }
}
