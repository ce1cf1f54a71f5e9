/*
 * Binds and releases the four views of MainVideoActivity for ButterKnife: the content frame, the
 * share count, the share icon and the view count. The one-argument constructor searches from the
 * window's decor view. The two-argument one finds each view by id and checks its type, and fails
 * on the first view that is missing or has the wrong type. unbind clears all four fields.
 */
package com.cm.shop.index.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;

public class MainVideoActivity_ViewBinding implements Unbinder {
    private MainVideoActivity target;

    @UiThread
    public MainVideoActivity_ViewBinding(MainVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainVideoActivity_ViewBinding(MainVideoActivity target, View source) {
        this.target = target;

        // Each lookup names its field, so a failure message points to the view that could not be
        // bound.
        target.secondFloorContent = Utils.findRequiredViewAsType(source, R.id.second_floor_content, "field 'secondFloorContent'", FrameLayout.class);
        target.shareNum = Utils.findRequiredViewAsType(source, R.id.share_num, "field 'shareNum'", TextView.class);
        target.shareIcon = Utils.findRequiredViewAsType(source, R.id.share_icon, "field 'shareIcon'", ImageView.class);
        target.viewNum = Utils.findRequiredViewAsType(source, R.id.view_num, "field 'viewNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainVideoActivity target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all four view fields so the activity no longer keeps them.
        target.secondFloorContent = null;
        target.shareNum = null;
        target.shareIcon = null;
        target.viewNum = null;
    }
}
