/*
 * Binds the daily push screen's paging list to DailyPushActivity.rv and sets it back to null on
 * unbind. The one-argument constructor searches the whole window decor view. Calling unbind twice
 * throws IllegalStateException, because the target reference is cleared before the field.
 */
package com.cm.shop.community.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class DailyPushActivity_ViewBinding implements Unbinder {
  private DailyPushActivity target;

  @UiThread
  public DailyPushActivity_ViewBinding(DailyPushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyPushActivity_ViewBinding(DailyPushActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", BaseRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyPushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
