/*
 * Finds the seven views of the address form in the view tree and assigns them to
 * AddAddressActivity's fields: the name, phone and detail inputs, the confirm button, and the
 * province, city and district selectors. unbind sets them back to null. Every lookup is required,
 * so a view missing from the layout or of the wrong type fails the bind, and the quoted field name
 * appears in the error.
 */
package com.cm.shop.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
    private AddAddressActivity target;

    @UiThread
    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        // Uses the window's decor view, so any view in the activity layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
        this.target = target;

        target.userName = Utils.findRequiredViewAsType(source, R.id.add_address_user_name, "field 'userName'", EditText.class);
        target.userPhone = Utils.findRequiredViewAsType(source, R.id.add_address_user_phone, "field 'userPhone'", EditText.class);
        target.userInformation = Utils.findRequiredViewAsType(source, R.id.add_address_user_information, "field 'userInformation'", EditText.class);
        target.ok = Utils.findRequiredViewAsType(source, R.id.add_address_ok, "field 'ok'", TextView.class);
        target.userProvince = Utils.findRequiredViewAsType(source, R.id.add_address_user_province, "field 'userProvince'", TextView.class);
        target.userCity = Utils.findRequiredViewAsType(source, R.id.add_address_user_city, "field 'userCity'", TextView.class);
        target.userDistrict = Utils.findRequiredViewAsType(source, R.id.add_address_user_district, "field 'userDistrict'", TextView.class);
    }

    /**
     * Subclasses that override unbind must call this version so these seven fields get cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        AddAddressActivity target = this.target;
        // Guards against a second unbind; the target reference is dropped before the fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userName = null;
        target.userPhone = null;
        target.userInformation = null;
        target.ok = null;
        target.userProvince = null;
        target.userCity = null;
        target.userDistrict = null;
    }
}
