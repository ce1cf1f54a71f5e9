/*
 * Connects EditUserInfoActivity's four view fields to the views in its layout, and clears them
 * again on unbind.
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

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  private EditUserInfoActivity target;

  /**
   * Without a source view, lookups start at the window's decor view, so the content view must
   * already be set.
   */
  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // appears in that error.
    target.editUserIconMore = Utils.findRequiredViewAsType(source, R.id.edit_user_icon_more, "field 'editUserIconMore'", ImageView.class);
    target.editUserIcon = Utils.findRequiredViewAsType(source, R.id.edit_user_icon, "field 'editUserIcon'", ImageView.class);
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditText.class);
    target.editUesrNameSex = Utils.findRequiredViewAsType(source, R.id.edit_uesr_name_sex, "field 'editUesrNameSex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    EditUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected after unbind.
    target.editUserIconMore = null;
    target.editUserIcon = null;
    target.editUserName = null;
    target.editUesrNameSex = null;
  }
}
