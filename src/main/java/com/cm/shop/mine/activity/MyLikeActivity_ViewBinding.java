/*
 * Connects the one annotated list field of MyLikeActivity to its layout view and clears it on
 * unbind. The lookup throws if the id is missing or the view is not a BaseRecyclerView. A second
 * unbind throws IllegalStateException.
 */
package com.cm.shop.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class MyLikeActivity_ViewBinding implements Unbinder {
    private MyLikeActivity target;

    @UiThread
    public MyLikeActivity_ViewBinding(MyLikeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyLikeActivity_ViewBinding(MyLikeActivity target, View source) {
        this.target = target;

        target.likeRv = Utils.findRequiredViewAsType(source, R.id.my_like_rv, "field 'likeRv'", BaseRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLikeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before its field, so the null check catches any repeated unbind.
        this.target = null;

        target.likeRv = null;
    }
}
