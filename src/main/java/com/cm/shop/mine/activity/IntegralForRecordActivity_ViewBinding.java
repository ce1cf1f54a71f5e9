/*
 * Sets IntegralForRecordActivity's record list field from its layout and clears it again on
 * unbind. The one-argument constructor searches the activity window's decor view, and unbind works
 * only once because a second call throws IllegalStateException.
 */
package com.cm.shop.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class IntegralForRecordActivity_ViewBinding implements Unbinder {
  private IntegralForRecordActivity target;

  @UiThread
  public IntegralForRecordActivity_ViewBinding(IntegralForRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralForRecordActivity_ViewBinding(IntegralForRecordActivity target, View source) {
    this.target = target;

    // Throws if the searched view has no view with this id, or if that view is not a
    // BaseRecyclerView.
    target.recordRv = Utils.findRequiredViewAsType(source, R.id.integral_for_record_rv, "field 'recordRv'", BaseRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralForRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so any later unbind call fails the null check above.
    this.target = null;

    target.recordRv = null;
  }
}
