/*
 * Looks up the list view and the mask image under a root view, stores them in
 * LimitedListActivity's fields, and sets both fields back to null on unbind.
 */
package com.cm.shop.team;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class LimitedListActivity_ViewBinding implements Unbinder {
  private LimitedListActivity target;

  @UiThread
  public LimitedListActivity_ViewBinding(LimitedListActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity's layout
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitedListActivity_ViewBinding(LimitedListActivity target, View source) {
    this.target = target;

    target.teamRv = Utils.findRequiredViewAsType(source, R.id.team_rv, "field 'teamRv'", BaseRecyclerView.class);
    target.mask = Utils.findRequiredViewAsType(source, R.id.team_mask, "field 'mask'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitedListActivity target = this.target;
    // Unbinding works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamRv = null;
    target.mask = null;
  }
}
