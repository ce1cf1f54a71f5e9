/*
 * Connects MapNavigationActivity's three view fields to views found by id, and sets them back to
 * null on unbind. The one-argument constructor searches the window's decor view, and the other
 * searches any root it is given. Each lookup is a required lookup, so a missing id fails at bind
 * time.
 */
package com.cm.shop.index.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;

public class MapNavigationActivity_ViewBinding implements Unbinder {
  /**
   * The target is held only until unbind. A null value marks the bindings as already cleared.
   */
  private MapNavigationActivity target;

  @UiThread
  public MapNavigationActivity_ViewBinding(MapNavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapNavigationActivity_ViewBinding(MapNavigationActivity target, View source) {
    this.target = target;

    target.shareLL = Utils.findRequiredView(source, R.id.share_LL, "field 'shareLL'");
    target.shareRv = Utils.findRequiredViewAsType(source, R.id.share_rv, "field 'shareRv'", RecyclerView.class);
    target.titleHint = Utils.findRequiredViewAsType(source, R.id.title_hint, "field 'titleHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapNavigationActivity target = this.target;
    // unbind may run once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareLL = null;
    target.shareRv = null;
    target.titleHint = null;
  }
}
