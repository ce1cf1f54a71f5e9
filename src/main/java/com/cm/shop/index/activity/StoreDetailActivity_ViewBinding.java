/*
 * Looks up the ten view fields of StoreDetailActivity by id under a source view and casts them,
 * then sets them to null again in unbind. All lookups happen in the constructor, so it must run
 * after the activity's layout is in place. unbind works once: it clears the stored target first,
 * so a second call finds null and throws.
 */
package com.cm.shop.index.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;

public class StoreDetailActivity_ViewBinding implements Unbinder {
    private StoreDetailActivity target;

    @UiThread
    public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
        // Searches the whole window through its decor view, so the content view must already be
        // set or every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreDetailActivity_ViewBinding(StoreDetailActivity target, View source) {
        this.target = target;

        // Each ButterKnife lookup throws if the id is absent under source or the view is not of
        // the given class; the quoted field name is used in that error.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.enName = Utils.findRequiredViewAsType(source, R.id.en_name, "field 'enName'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", ImageView.class);
        target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", ImageView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
        target.subscribe = Utils.findRequiredViewAsType(source, R.id.subscribe, "field 'subscribe'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the stored target before the fields makes any repeated unbind hit the check
        // above instead of running twice.
        this.target = null;

        target.icon = null;
        target.logo = null;
        target.name = null;
        target.enName = null;
        target.phone = null;
        target.address = null;
        target.detail = null;
        target.navigation = null;
        target.message = null;
        target.subscribe = null;
    }
}
