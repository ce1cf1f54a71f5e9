/*
 * Wires the nine @OnClick rows of SettingActivity to delayOnclick through debouncing listeners,
 * which drop rapid repeat clicks. It keeps each view so unbind can detach the listener again. The
 * one-argument constructor searches the window's decor view and must run after the content view is
 * set. unbind works once; a second call throws IllegalStateException.
 */
package com.cm.shop.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cm.shop.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These view fields exist only so unbind can remove the listeners.
   */
  private View addressView;

  private View realnameView;

  private View accessView;

  private View clearView;

  private View aboutView;

  private View conditionView;

  private View privacyView;

  private View contactView;

  private View logoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // One local variable is reused for all nine lookups; each findRequiredView throws if its id is
    // missing, naming delayOnclick in the message.
    View view;
    view = Utils.findRequiredView(source, R.id.address_rl, "method 'delayOnclick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener captures the final constructor parameter, not the field, so it would keep
        // reaching the activity after target is nulled. This is why unbind must also remove each
        // listener.
        target.delayOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.realname_rl, "method 'delayOnclick'");
    realnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.delayOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.access_rl, "method 'delayOnclick'");
    accessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.delayOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_rl, "method 'delayOnclick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.delayOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_rl, "method 'delayOnclick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.delayOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.condition_rl, "method 'delayOnclick'");
    conditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.delayOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_rl, "method 'delayOnclick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.delayOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_rl, "method 'delayOnclick'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.delayOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_tv, "method 'delayOnclick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.delayOnclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No local copy is needed here because the fields cleared below belong to this object, not to
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class's reference to the activity before the view
    // reference is cleared.
    addressView.setOnClickListener(null);
    addressView = null;
    realnameView.setOnClickListener(null);
    realnameView = null;
    accessView.setOnClickListener(null);
    accessView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    conditionView.setOnClickListener(null);
    conditionView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
