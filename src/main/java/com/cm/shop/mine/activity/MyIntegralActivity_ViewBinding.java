/*
 * Connects the five annotated view fields of MyIntegralActivity to views in its layout and clears
 * them on unbind. Each lookup checks that the id exists and has the declared type, and throws
 * otherwise. The single-argument constructor binds against the window's decor view. After one
 * unbind, the target is gone and any further unbind throws IllegalStateException.
 */
package com.cm.shop.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.google.android.material.tabs.TabLayout;

public class MyIntegralActivity_ViewBinding implements Unbinder {
    private MyIntegralActivity target;

    @UiThread
    public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyIntegralActivity_ViewBinding(MyIntegralActivity target, View source) {
        // The target is stored first, so unbind can later clear exactly these fields.
        this.target = target;

        target.integral = Utils.findRequiredViewAsType(source, R.id.my_integral, "field 'integral'", TextView.class);
        target.checkDetails = Utils.findRequiredViewAsType(source, R.id.my_integral_check_details, "field 'checkDetails'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", TabLayout.class);
        target.mRecordTv = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'mRecordTv'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.classfy_vp, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyIntegralActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a second unbind fail at the null check.
        this.target = null;

        target.integral = null;
        target.checkDetails = null;
        target.mTabLayout = null;
        target.mRecordTv = null;
        target.mViewPager = null;
    }
}
