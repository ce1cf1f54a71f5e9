/*
 * Binds CollectionActivity's list field to the mine_collection_rv view and releases it again on
 * unbind.
 */
package com.cm.shop.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  /**
   * Without a source view, the lookup starts at the activity's decor view, so the layout must
   * already be set.
   */
  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a BaseRecyclerView.
    target.mineCollectionRv = Utils.findRequiredViewAsType(source, R.id.mine_collection_rv, "field 'mineCollectionRv'", BaseRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineCollectionRv = null;
  }
}
