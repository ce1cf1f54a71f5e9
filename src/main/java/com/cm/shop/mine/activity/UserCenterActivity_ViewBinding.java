/*
 * Binds UserCenterActivity's three annotated view fields to views looked up by id under a root
 * view and clears them again on unbind. findRequiredViewAsType throws when an id is absent or the
 * view has another type, so the layout must contain all three.
 */
package com.cm.shop.mine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.navigation.TitleBar;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class UserCenterActivity_ViewBinding implements Unbinder {
  private UserCenterActivity target;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target, View source) {
    this.target = target;

    target.centerRv = Utils.findRequiredViewAsType(source, R.id.user_center_rv, "field 'centerRv'", BaseRecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.userCenterAdd = Utils.findRequiredViewAsType(source, R.id.user_center_add, "field 'userCenterAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerRv = null;
    target.titleBar = null;
    target.userCenterAdd = null;
  }
}
