/*
 * Looks up the two views of IntegralGoodsActivity's layout by id, casts each to its expected type
 * and stores it in the activity's fields, so the activity can use them directly; unbind later
 * clears those fields so the views are no longer referenced.
 */
package com.cm.shop.goods.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerViewNoRefresh;

public class IntegralGoodsActivity_ViewBinding implements Unbinder {
  private IntegralGoodsActivity target;

  @UiThread
  public IntegralGoodsActivity_ViewBinding(IntegralGoodsActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralGoodsActivity_ViewBinding(IntegralGoodsActivity target, View source) {
    this.target = target;

    target.Rvgoods = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'Rvgoods'", BaseRecyclerViewNoRefresh.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.immediately_change, "field 'change'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralGoodsActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Rvgoods = null;
    target.change = null;
  }
}
