/*
 * Binds VipFreeGoodsActivity's list field to the view with id rv under a root view, by default the
 * window's decor view, and clears it on unbind.
 */
package com.cm.shop.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class VipFreeGoodsActivity_ViewBinding implements Unbinder {
  private VipFreeGoodsActivity target;

  @UiThread
  public VipFreeGoodsActivity_ViewBinding(VipFreeGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipFreeGoodsActivity_ViewBinding(VipFreeGoodsActivity target, View source) {
    this.target = target;

    // Throws if rv is missing from the layout or is not a BaseRecyclerView.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", BaseRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipFreeGoodsActivity target = this.target;
    // The target is cleared on the first unbind, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
