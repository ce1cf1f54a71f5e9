/*
 * Connects the search bar and recycler fields of SelectTagsActivity to the views with those ids
 * under a source view (by default the window's decor view), and nulls them again in unbind. A
 * second unbind throws IllegalStateException, since the first call clears target.
 */
package com.cm.shop.community.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.navigation.TagsSearchBar;

public class SelectTagsActivity_ViewBinding implements Unbinder {
  private SelectTagsActivity target;

  @UiThread
  public SelectTagsActivity_ViewBinding(SelectTagsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTagsActivity_ViewBinding(SelectTagsActivity target, View source) {
    this.target = target;

    target.selectTagsBar = Utils.findRequiredViewAsType(source, R.id.select_tags_bar, "field 'selectTagsBar'", TagsSearchBar.class);
    target.selectTagsRv = Utils.findRequiredViewAsType(source, R.id.select_tags_rv, "field 'selectTagsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTagsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTagsBar = null;
    target.selectTagsRv = null;
  }
}
