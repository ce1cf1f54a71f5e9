/*
 * Sets OrderCenterFragment's orderRv to the view with id order_rv inside the given root, and fails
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

public class OrderCenterFragment_ViewBinding implements Unbinder {
  private OrderCenterFragment target;

  @UiThread
  public OrderCenterFragment_ViewBinding(OrderCenterFragment target, View source) {
    this.target = target;

    target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRv'", BaseRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRv = null;
  }
}
