/*
 * Uses ButterKnife to look up the brand fragment's list and side bar in its inflated layout, and
 * sets them to null on unbind.
 */
package com.cm.shop.classfy.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.WaveSideBar;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class ClassfyBrandFragment_ViewBinding implements Unbinder {
  private ClassfyBrandFragment target;

  @UiThread
  public ClassfyBrandFragment_ViewBinding(ClassfyBrandFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The quoted field name appears in
    // that message.
    target.classfyRv = Utils.findRequiredViewAsType(source, R.id.classfy_rv, "field 'classfyRv'", BaseRecyclerView.class);
    target.mWaveSideBar = Utils.findRequiredViewAsType(source, R.id.wsb, "field 'mWaveSideBar'", WaveSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassfyBrandFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.classfyRv = null;
    target.mWaveSideBar = null;
  }
}
