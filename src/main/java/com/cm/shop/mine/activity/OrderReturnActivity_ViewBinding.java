/*
 * Butter Knife binding for OrderReturnActivity: it finds the recycler view by id in the root view
 * and assigns it, and unbind nulls it and the target.
 */
package com.cm.shop.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class OrderReturnActivity_ViewBinding implements Unbinder {
  private OrderReturnActivity target;

  @UiThread
  public OrderReturnActivity_ViewBinding(OrderReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderReturnActivity_ViewBinding(OrderReturnActivity target, View source) {
    this.target = target;

    // Throws with the field name if the view is missing or is not a BaseRecyclerView.
    target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRv'", BaseRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target makes any second unbind throw.
    this.target = null;

    target.orderRv = null;
  }
}
