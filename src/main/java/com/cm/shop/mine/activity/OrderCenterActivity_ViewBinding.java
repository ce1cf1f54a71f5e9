/*
 * Butter Knife binding for OrderCenterActivity: the constructor looks up the tab bar and pager by
 * id and assigns them, and unbind nulls them and the target.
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

public class OrderCenterActivity_ViewBinding implements Unbinder {
  private OrderCenterActivity target;

  @UiThread
  public OrderCenterActivity_ViewBinding(OrderCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCenterActivity_ViewBinding(OrderCenterActivity target, View source) {
    this.target = target;

    // Lookups throw with the field name if a view is missing or has the wrong type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.classfy_vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCenterActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
