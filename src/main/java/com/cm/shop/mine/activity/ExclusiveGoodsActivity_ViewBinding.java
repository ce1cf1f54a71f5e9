/*
 * Binds ExclusiveGoodsActivity's mRv field to the view with id rv, and clears it on unbind.
 */
package com.cm.shop.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class ExclusiveGoodsActivity_ViewBinding implements Unbinder {
  private ExclusiveGoodsActivity target;

  /**
   * The one-argument form searches from the window's decor view.
   */
  @UiThread
  public ExclusiveGoodsActivity_ViewBinding(ExclusiveGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExclusiveGoodsActivity_ViewBinding(ExclusiveGoodsActivity target, View source) {
    this.target = target;

    // Throws if rv is missing or is not a BaseRecyclerView.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", BaseRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExclusiveGoodsActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
