/*
 * Looks up the eight booking-form views of StoreSubscribeActivity by id under a source view and
 * casts each one: the service, city, store, date and time text views, the name and phone inputs
 * and the submit button. All lookups happen once, in the constructor, so it must run after the
 * layout is set. unbind nulls every field and works once; a second call finds the stored target
 * already cleared and throws IllegalStateException.
 */
package com.cm.shop.index.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;

public class StoreSubscribeActivity_ViewBinding implements Unbinder {
    private StoreSubscribeActivity target;

    @UiThread
    public StoreSubscribeActivity_ViewBinding(StoreSubscribeActivity target) {
        // Searches the whole window through its decor view, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreSubscribeActivity_ViewBinding(StoreSubscribeActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another class, naming the field
        // in the error.
        target.mServiceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'mServiceType'", TextView.class);
        target.mCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCity'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", EditText.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
        target.mSubmitSubscribe = Utils.findRequiredViewAsType(source, R.id.submit_subscribe, "field 'mSubmitSubscribe'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreSubscribeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes the null check above catch a repeated
        // unbind.
        this.target = null;

        target.mServiceType = null;
        target.mCity = null;
        target.mAddress = null;
        target.mDate = null;
        target.mTime = null;
        target.mUserName = null;
        target.mPhone = null;
        target.mSubmitSubscribe = null;
    }
}
