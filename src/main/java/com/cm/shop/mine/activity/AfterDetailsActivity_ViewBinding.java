/*
 * Binds and releases the views of AfterDetailsActivity for ButterKnife. The constructor looks up
 * each view id under a root view and stores it in the matching activity field, and unbind drops
 * those references again. A binding is single-use: after unbind the stored target is null and a
 * second call fails.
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

public class AfterDetailsActivity_ViewBinding implements Unbinder {
  private AfterDetailsActivity target;

  @UiThread
  public AfterDetailsActivity_ViewBinding(AfterDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterDetailsActivity_ViewBinding(AfterDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class, and the quoted
    // field description goes into the exception message when the view is missing or of another
    // type.
    target.goodIcon = Utils.findRequiredViewAsType(source, R.id.item_goods_icon, "field 'goodIcon'", ImageView.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.item_goods_name, "field 'goodName'", TextView.class);
    target.refundType = Utils.findRequiredViewAsType(source, R.id.apply_refund_type, "field 'refundType'", TextView.class);
    target.refundTime = Utils.findRequiredViewAsType(source, R.id.apply_refund_time, "field 'refundTime'", TextView.class);
    target.refundTotalAmount = Utils.findRequiredViewAsType(source, R.id.refund_total_amount, "field 'refundTotalAmount'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.item_goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsCount = Utils.findRequiredViewAsType(source, R.id.item_goods_count, "field 'goodsCount'", TextView.class);
    target.amountBack = Utils.findRequiredViewAsType(source, R.id.amount_back, "field 'amountBack'", TextView.class);
    target.orderSn = Utils.findRequiredViewAsType(source, R.id.order_sn, "field 'orderSn'", TextView.class);
    target.applyTime = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'applyTime'", TextView.class);
    target.refundReason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'refundReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterDetailsActivity target = this.target;
    // Reading target into a local and clearing the field before the loop makes a repeated unbind
    // throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's hold on its views once it no longer needs them.
    target.goodIcon = null;
    target.goodName = null;
    target.refundType = null;
    target.refundTime = null;
    target.refundTotalAmount = null;
    target.goodsPrice = null;
    target.goodsCount = null;
    target.amountBack = null;
    target.orderSn = null;
    target.applyTime = null;
    target.refundReason = null;
  }
}
