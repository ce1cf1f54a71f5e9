/*
 * Butter Knife binding for MyPackageActivity: looks up the tab layout and view pager by id and
 * assigns them to mTabLayout and mViewPager. findRequiredViewAsType fails if either view is
 * missing from the source. unbind clears target before nulling both fields, so a second unbind
 * throws IllegalStateException.
 */
package com.cm.shop.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.google.android.material.tabs.TabLayout;

public class MyPackageActivity_ViewBinding implements Unbinder {
  private MyPackageActivity target;

  @UiThread
  public MyPackageActivity_ViewBinding(MyPackageActivity target) {
    // With no explicit root, the lookup searches the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPackageActivity_ViewBinding(MyPackageActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.classfy_vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
