/*
 * Finds the five views of the accounts screen in the view tree and assigns them to
 * AccountsActivity's fields: the phone text and button, and the WeChat icon, text and button.
 * unbind nulls them again. Every lookup is required, so a missing or wrongly typed view fails at
 * construction, and the quoted field name appears in the error.
 */
package com.cm.shop.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;

public class AccountsActivity_ViewBinding implements Unbinder {
    private AccountsActivity target;

    @UiThread
    public AccountsActivity_ViewBinding(AccountsActivity target) {
        // Binds against the decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountsActivity_ViewBinding(AccountsActivity target, View source) {
        this.target = target;

        target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
        target.mobileState = Utils.findRequiredViewAsType(source, R.id.mobile_state, "field 'mobileState'", TextView.class);
        target.wxIcon = Utils.findRequiredViewAsType(source, R.id.wx_icon, "field 'wxIcon'", ImageView.class);
        target.wxTv = Utils.findRequiredViewAsType(source, R.id.wx_tv, "field 'wxTv'", TextView.class);
        target.wxState = Utils.findRequiredViewAsType(source, R.id.wx_state, "field 'wxState'", TextView.class);
    }

    /**
     * The class is not final, so a subclass overriding unbind must call this version to clear
     * these fields.
     */
    @CallSuper
    @Override
    public void unbind() {
        AccountsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mobileTv = null;
        target.mobileState = null;
        target.wxIcon = null;
        target.wxTv = null;
        target.wxState = null;
    }
}
