/*
 * Finds the skin record list by id in the activity's view tree, stores it in the activity's field
 * and clears it on unbind. The one-argument constructor searches from the window's decor view.
 */
package com.cm.shop.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class SkinRecordActivity_ViewBinding implements Unbinder {
  private SkinRecordActivity target;

  @UiThread
  public SkinRecordActivity_ViewBinding(SkinRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkinRecordActivity_ViewBinding(SkinRecordActivity target, View source) {
    this.target = target;

    // A missing view or one of another type fails here with the field named.
    target.skinRv = Utils.findRequiredViewAsType(source, R.id.skin_rv, "field 'skinRv'", BaseRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkinRecordActivity target = this.target;
    // Calling unbind twice throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skinRv = null;
  }
}
