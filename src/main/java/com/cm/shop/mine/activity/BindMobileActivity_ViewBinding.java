/*
 * Butterknife unbinder for BindMobileActivity. The constructor finds each annotated view by its id
 * under a root view and stores it in the matching activity field. unbind clears those fields, and
 * it may be called only once. The one-argument form searches the whole window, so the layout must
 * already be set when it runs.
 */
package com.cm.shop.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
    private BindMobileActivity target;

    @UiThread
    public BindMobileActivity_ViewBinding(BindMobileActivity target) {
        // The window's decor view is the root, so every id in the content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindMobileActivity_ViewBinding(BindMobileActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
        // names the field in that error.
        target.bindRoot = Utils.findRequiredViewAsType(source, R.id.bind_root, "field 'bindRoot'", LinearLayout.class);
        target.bindPhone = Utils.findRequiredViewAsType(source, R.id.bind_phone, "field 'bindPhone'", EditText.class);
        target.bindValidateCode = Utils.findRequiredViewAsType(source, R.id.bind_validate_code, "field 'bindValidateCode'", EditText.class);
        target.bindTitle = Utils.findRequiredViewAsType(source, R.id.bind_title, "field 'bindTitle'", TextView.class);
        target.bindRightTv = Utils.findRequiredViewAsType(source, R.id.bind_right_tv, "field 'bindRightTv'", TextView.class);
        target.bindMobile = Utils.findRequiredViewAsType(source, R.id.bind_mobile, "field 'bindMobile'", TextView.class);
        target.bindClose = Utils.findRequiredViewAsType(source, R.id.bind_close, "field 'bindClose'", ImageView.class);
        target.bindPhoneHint = Utils.findRequiredViewAsType(source, R.id.bind_phone_hint, "field 'bindPhoneHint'", TextView.class);
        target.bindPasswordHint = Utils.findRequiredViewAsType(source, R.id.bind_password_hint, "field 'bindPasswordHint'", TextView.class);
        // The dividers are bound as plain View, so no cast is needed.
        target.bindPhoneDivider = Utils.findRequiredView(source, R.id.bind_phone_divider, "field 'bindPhoneDivider'");
        target.bindValidateDivider = Utils.findRequiredView(source, R.id.bind_validate_divider, "field 'bindValidateDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BindMobileActivity target = this.target;
        // target is cleared right after this check, so a second unbind hits the guard and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.bindRoot = null;
        target.bindPhone = null;
        target.bindValidateCode = null;
        target.bindTitle = null;
        target.bindRightTv = null;
        target.bindMobile = null;
        target.bindClose = null;
        target.bindPhoneHint = null;
        target.bindPasswordHint = null;
        target.bindPhoneDivider = null;
        target.bindValidateDivider = null;
    }
}
