/*
 * Binds and releases the views of ApplyRefundActivity for ButterKnife. The constructor resolves
 * each view id under a root view and writes it straight into the activity's package-visible
 * fields, including the logistics EditText named id and the spec_key_name TextView. unbind sets
 * the same thirteen fields back to null. Each instance binds once, and unbind may be called only
 * one time.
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

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  private ApplyRefundActivity target;

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // Roots the lookup at the decor view, so the content layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class, naming the
    // field in the message. A layout lacking any of these thirteen views therefore fails at bind
    // time instead of later in the activity.
    target.icon = Utils.findRequiredViewAsType(source, R.id.good_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'name'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsCount = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'goodsCount'", TextView.class);
    target.why = Utils.findRequiredViewAsType(source, R.id.apply_refund_why, "field 'why'", TextView.class);
    target.whySelect = Utils.findRequiredViewAsType(source, R.id.apply_refund_why_select, "field 'whySelect'", TextView.class);
    target.refundPrice = Utils.findRequiredViewAsType(source, R.id.apply_refund_price, "field 'refundPrice'", TextView.class);
    target.refundExplain = Utils.findRequiredViewAsType(source, R.id.apply_refund_explain, "field 'refundExplain'", EditText.class);
    target.refundSubmit = Utils.findRequiredViewAsType(source, R.id.apply_refund_submit, "field 'refundSubmit'", TextView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.returun_logistics_id, "field 'id'", EditText.class);
    target.scan = Utils.findRequiredViewAsType(source, R.id.returun_logistics_scan, "field 'scan'", ImageView.class);
    target.isUpload = Utils.findRequiredViewAsType(source, R.id.apply_refund_is_upload, "field 'isUpload'", TextView.class);
    target.spec_key_name = Utils.findRequiredViewAsType(source, R.id.spec_key_name, "field 'spec_key_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released once the activity is gone; click
    // listeners the activity set on them are left as they are.
    target.icon = null;
    target.name = null;
    target.goodsPrice = null;
    target.goodsCount = null;
    target.why = null;
    target.whySelect = null;
    target.refundPrice = null;
    target.refundExplain = null;
    target.refundSubmit = null;
    target.id = null;
    target.scan = null;
    target.isUpload = null;
    target.spec_key_name = null;
  }
}
