/*
 * Connects each view field of SearchActivity to the view with the matching id under a source view,
 * and clears those fields again in unbind. Utils.findRequiredViewAsType throws an exception naming
 * the field when a view is missing or has the wrong type.
 */
package com.cm.shop.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.searchClose = Utils.findRequiredViewAsType(source, R.id.search_close, "field 'searchClose'", ImageView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchClearEt = Utils.findRequiredViewAsType(source, R.id.search_clear_et, "field 'searchClearEt'", ImageView.class);
    target.searchRecentFl = Utils.findRequiredViewAsType(source, R.id.search_recent_fl, "field 'searchRecentFl'", TagFlowLayout.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", TextView.class);
    target.mSearchHotFl = Utils.findRequiredViewAsType(source, R.id.search_hot_fl, "field 'mSearchHotFl'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Unbind works once; a second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchClose = null;
    target.searchEt = null;
    target.searchClearEt = null;
    target.searchRecentFl = null;
    target.searchClear = null;
    target.mSearchHotFl = null;
  }
}
