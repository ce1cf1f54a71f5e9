/*
 * Binds and releases the one list view of ForNewListActivity for ButterKnife. The one-argument
 * constructor searches from the window's decor view. The two-argument one finds
 * R.id.index_select_rv and stores it in indexSelectRv, and fails if the view is missing or has
 * another type. unbind clears the field.
 */
package com.cm.shop.index.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class ForNewListActivity_ViewBinding implements Unbinder {
    private ForNewListActivity target;

    @UiThread
    public ForNewListActivity_ViewBinding(ForNewListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForNewListActivity_ViewBinding(ForNewListActivity target, View source) {
        this.target = target;

        target.indexSelectRv = Utils.findRequiredViewAsType(source, R.id.index_select_rv, "field 'indexSelectRv'", BaseRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForNewListActivity target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indexSelectRv = null;
    }
}
