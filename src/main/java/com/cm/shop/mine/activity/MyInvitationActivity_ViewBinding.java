/*
 * Connects the two annotated view fields of MyInvitationActivity to views in its layout and clears
 * them again. The lookups run on the given root view, or on the window's decor view for the
 * one-argument constructor. They throw when an id is missing or has another type. unbind can run
 * only once per binding.
 */
package com.cm.shop.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class MyInvitationActivity_ViewBinding implements Unbinder {
    private MyInvitationActivity target;

    @UiThread
    public MyInvitationActivity_ViewBinding(MyInvitationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInvitationActivity_ViewBinding(MyInvitationActivity target, View source) {
        this.target = target;

        target.invitaionRv = Utils.findRequiredViewAsType(source, R.id.invitaion_rv, "field 'invitaionRv'", BaseRecyclerView.class);
        target.invitaionShare = Utils.findRequiredViewAsType(source, R.id.invitaion_share, "field 'invitaionShare'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInvitationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With target nulled first, a repeated unbind throws instead of silently clearing again.
        this.target = null;

        target.invitaionRv = null;
        target.invitaionShare = null;
    }
}
