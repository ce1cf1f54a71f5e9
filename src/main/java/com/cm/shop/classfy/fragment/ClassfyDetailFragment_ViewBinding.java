/*
 * Uses ButterKnife to look up the detail fragment's list view in its inflated layout, and sets it
 * to null on unbind.
 */
package com.cm.shop.classfy.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class ClassfyDetailFragment_ViewBinding implements Unbinder {
  private ClassfyDetailFragment target;

  @UiThread
  public ClassfyDetailFragment_ViewBinding(ClassfyDetailFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a BaseRecyclerView.
    target.classfyRv = Utils.findRequiredViewAsType(source, R.id.classfy_rv, "field 'classfyRv'", BaseRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassfyDetailFragment target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classfyRv = null;
  }
}
