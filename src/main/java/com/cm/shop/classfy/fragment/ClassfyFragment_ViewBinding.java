/*
 * Binds ClassfyFragment's tab layout and pager from the inflated view by id, failing with the
 * field name in the message if a view is missing or has the wrong type, and clears both fields on
 * unbind.
 */
package com.cm.shop.classfy.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.google.android.material.tabs.TabLayout;

public class ClassfyFragment_ViewBinding implements Unbinder {
  private ClassfyFragment target;

  @UiThread
  public ClassfyFragment_ViewBinding(ClassfyFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", TabLayout.class);
    target.classfyVp = Utils.findRequiredViewAsType(source, R.id.classfy_vp, "field 'classfyVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassfyFragment target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.classfyVp = null;
  }
}
