/*
 * Sets MyIntegralFragment's mRv to the view with id my_integral_rv inside the given root, and
 * fails if that view is missing or has another type. unbind clears the field and this binder's own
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

public class MyIntegralFragment_ViewBinding implements Unbinder {
  private MyIntegralFragment target;

  @UiThread
  public MyIntegralFragment_ViewBinding(MyIntegralFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.my_integral_rv, "field 'mRv'", BaseRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
