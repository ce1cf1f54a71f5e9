/*
 * Butter Knife binding for MyPayResultActivity: looks up the result icon, message text and the two
 * button views by id and assigns them to the activity's fields. The lookup fails if any of the
 * four is missing from the source. unbind detaches the target first and then nulls all four
 * fields, so it can run only once.
 */
package com.cm.shop.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;

public class MyPayResultActivity_ViewBinding implements Unbinder {
  private MyPayResultActivity target;

  @UiThread
  public MyPayResultActivity_ViewBinding(MyPayResultActivity target) {
    // With no explicit root, the lookup searches the activity's decor view, which must already
    // hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPayResultActivity_ViewBinding(MyPayResultActivity target, View source) {
    this.target = target;

    // Each lookup checks both presence and type, so a view of the wrong class under these ids
    // fails here instead of at first use.
    target.payResultIcon = Utils.findRequiredViewAsType(source, R.id.pay_result_icon, "field 'payResultIcon'", ImageView.class);
    target.payResultMessage = Utils.findRequiredViewAsType(source, R.id.pay_result_message, "field 'payResultMessage'", TextView.class);
    target.payResultCheckOrder = Utils.findRequiredViewAsType(source, R.id.pay_result_check_order, "field 'payResultCheckOrder'", TextView.class);
    target.payResultToMain = Utils.findRequiredViewAsType(source, R.id.pay_result_to_main, "field 'payResultToMain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPayResultActivity target = this.target;
    // A second unbind, or one after a failed construction that never set target, throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payResultIcon = null;
    target.payResultMessage = null;
    target.payResultCheckOrder = null;
    target.payResultToMain = null;
  }
}
