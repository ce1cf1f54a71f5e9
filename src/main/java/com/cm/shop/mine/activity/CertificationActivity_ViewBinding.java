/*
 * Butterknife unbinder for CertificationActivity, built the same way as the other binding. The
 * constructor looks up the two input fields and the submit button by id and assigns them. unbind
 * clears them.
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

public class CertificationActivity_ViewBinding implements Unbinder {
    private CertificationActivity target;

    @UiThread
    public CertificationActivity_ViewBinding(CertificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificationActivity_ViewBinding(CertificationActivity target, View source) {
        this.target = target;

        target.userName = Utils.findRequiredViewAsType(source, R.id.certification_user_name, "field 'userName'", EditText.class);
        target.idCard = Utils.findRequiredViewAsType(source, R.id.certification_id_card, "field 'idCard'", EditText.class);
        target.ok = Utils.findRequiredViewAsType(source, R.id.certification_ok, "field 'ok'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CertificationActivity target = this.target;
        // target is cleared first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userName = null;
        target.idCard = null;
        target.ok = null;
    }
}
