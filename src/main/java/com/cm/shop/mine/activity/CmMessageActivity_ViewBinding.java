/*
 * Looks up the notice list by cm_message_rv under a root view and assigns it to
 * CmMessageActivity.rv; unbind sets the field back to null.
 */
package com.cm.shop.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class CmMessageActivity_ViewBinding implements Unbinder {
  private CmMessageActivity target;

  @UiThread
  public CmMessageActivity_ViewBinding(CmMessageActivity target) {
    // Uses the activity's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CmMessageActivity_ViewBinding(CmMessageActivity target, View source) {
    this.target = target;

    // Throws when the view is missing or is not a BaseRecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.cm_message_rv, "field 'rv'", BaseRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CmMessageActivity target = this.target;
    // A second unbind throws, since target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
