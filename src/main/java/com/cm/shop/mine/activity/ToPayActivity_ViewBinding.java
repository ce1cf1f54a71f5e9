/*
 * Binds ToPayActivity's three @BindView fields, from the decor view by default or from a given
 * source view. finishActivity is found with findRequiredView and has no type check, because it is
 * a plain View. unbind nulls each field and throws if the bindings were already cleared.
 */
package com.cm.shop.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.PayView;

public class ToPayActivity_ViewBinding implements Unbinder {
  private ToPayActivity target;

  @UiThread
  public ToPayActivity_ViewBinding(ToPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToPayActivity_ViewBinding(ToPayActivity target, View source) {
    this.target = target;

    target.finishActivity = Utils.findRequiredView(source, R.id.finishActivity, "field 'finishActivity'");
    target.payView = Utils.findRequiredViewAsType(source, R.id.pay_view, "field 'payView'", PayView.class);
    target.toPay = Utils.findRequiredViewAsType(source, R.id.to_pay, "field 'toPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishActivity = null;
    target.payView = null;
    target.toPay = null;
  }
}
