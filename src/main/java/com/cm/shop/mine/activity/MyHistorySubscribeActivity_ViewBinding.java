/*
 * Connects the single annotated list field of MyHistorySubscribeActivity to its layout view and
 * clears it again. Without an explicit root view, the lookup runs on the window's decor view. A
 * missing or wrongly typed view makes the lookup throw. A second unbind throws
 * IllegalStateException.
 */
package com.cm.shop.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class MyHistorySubscribeActivity_ViewBinding implements Unbinder {
    private MyHistorySubscribeActivity target;

    @UiThread
    public MyHistorySubscribeActivity_ViewBinding(MyHistorySubscribeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyHistorySubscribeActivity_ViewBinding(MyHistorySubscribeActivity target, View source) {
        this.target = target;

        target.subscribeRv = Utils.findRequiredViewAsType(source, R.id.subscribe_rv, "field 'subscribeRv'", BaseRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyHistorySubscribeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its field, so any later unbind fails at the guard.
        this.target = null;

        target.subscribeRv = null;
    }
}
