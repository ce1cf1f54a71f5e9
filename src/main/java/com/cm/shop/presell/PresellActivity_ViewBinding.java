/*
 * Binds and clears PresellActivity's two view fields. The constructors look up the list and the
 * empty-state image by id in the given view, or in the window's decor view by default, and fail if
 * either is missing; unbind sets both fields back to null.
 */
package com.cm.shop.presell;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class PresellActivity_ViewBinding implements Unbinder {
  private PresellActivity target;

  @UiThread
  public PresellActivity_ViewBinding(PresellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresellActivity_ViewBinding(PresellActivity target, View source) {
    this.target = target;

    target.teamRv = Utils.findRequiredViewAsType(source, R.id.team_rv, "field 'teamRv'", BaseRecyclerView.class);
    target.mask = Utils.findRequiredViewAsType(source, R.id.team_mask, "field 'mask'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresellActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamRv = null;
    target.mask = null;
  }
}
