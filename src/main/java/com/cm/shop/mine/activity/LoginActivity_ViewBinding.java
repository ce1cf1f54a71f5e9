/*
 * Connects LoginActivity's annotated view fields to the views in its layout, and clears them again
 * in unbind. The one-argument constructor uses the window's decor view as the search root, so the
 * content view must already be set. Each lookup throws if an id is missing or the view has a
 * different type. unbind nulls every field and may be called only once.
 */
package com.cm.shop.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window, so the layout must be in place before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the view is missing or of the
    // wrong type.
    target.loginClose = Utils.findRequiredViewAsType(source, R.id.login_close, "field 'loginClose'", ImageView.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.loginPasswordHint = Utils.findRequiredViewAsType(source, R.id.login_password_hint, "field 'loginPasswordHint'", TextView.class);
    target.loginValidateCode = Utils.findRequiredViewAsType(source, R.id.login_validate_code, "field 'loginValidateCode'", EditText.class);
    target.loginPasswordLogin = Utils.findRequiredViewAsType(source, R.id.login_right_tv, "field 'loginPasswordLogin'", TextView.class);
    target.loginWx = Utils.findRequiredViewAsType(source, R.id.login_wx, "field 'loginWx'", ImageView.class);
    target.loginQq = Utils.findRequiredViewAsType(source, R.id.login_qq, "field 'loginQq'", ImageView.class);
    target.loginLogin = Utils.findRequiredViewAsType(source, R.id.login_login, "field 'loginLogin'", TextView.class);
    target.loginSelect = Utils.findRequiredViewAsType(source, R.id.login_select, "field 'loginSelect'", ImageView.class);
    target.loginAgreement = Utils.findRequiredViewAsType(source, R.id.login_agreement, "field 'loginAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.loginClose = null;
    target.loginPhone = null;
    target.loginPasswordHint = null;
    target.loginValidateCode = null;
    target.loginPasswordLogin = null;
    target.loginWx = null;
    target.loginQq = null;
    target.loginLogin = null;
    target.loginSelect = null;
    target.loginAgreement = null;
  }
}
