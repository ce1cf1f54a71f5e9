/*
 * Binds and releases the banner view of GuideActivity for ButterKnife. The one-argument
 * constructor searches from the window's decor view. The two-argument one finds
 * R.id.guide_convenientBanner as a ConvenientBanner, and fails if the view is missing or has
 * another type. unbind clears the field.
 */
package com.cm.shop.index.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cm.shop.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.guide_convenientBanner, "field 'banner'", ConvenientBanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivity target = this.target;
        // Each binding may be cleared only once; a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
    }
}
