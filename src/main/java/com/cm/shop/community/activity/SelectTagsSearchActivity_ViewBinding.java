/*
 * Connects a SelectTagsSearchActivity's search bar field and list field to the views with ids
 * select_tags_bar and select_tags_rv, and sets both fields to null on unbind. Unbinding is allowed
 * only once per binding.
 */
package com.cm.shop.community.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.navigation.TagsSearchBar;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class SelectTagsSearchActivity_ViewBinding implements Unbinder {
  private SelectTagsSearchActivity target;

  @UiThread
  public SelectTagsSearchActivity_ViewBinding(SelectTagsSearchActivity target) {
    // Searches the activity window's decor view for both ids. findRequiredViewAsType fails when
    // either view is missing or of the wrong type.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTagsSearchActivity_ViewBinding(SelectTagsSearchActivity target, View source) {
    this.target = target;

    target.selectTagsBar = Utils.findRequiredViewAsType(source, R.id.select_tags_bar, "field 'selectTagsBar'", TagsSearchBar.class);
    target.selectTagsRv = Utils.findRequiredViewAsType(source, R.id.select_tags_rv, "field 'selectTagsRv'", BaseRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTagsSearchActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTagsBar = null;
    target.selectTagsRv = null;
  }
}
