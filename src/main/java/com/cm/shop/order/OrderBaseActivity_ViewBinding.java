/*
 * Fills OrderBaseActivity's seven annotated view fields with views looked up by id under a source
 * view, and sets them back to null on unbind.
 */
package com.cm.shop.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.OrderBtnView;

public class OrderBaseActivity_ViewBinding implements Unbinder {
  private OrderBaseActivity target;

  @UiThread
  public OrderBaseActivity_ViewBinding(OrderBaseActivity target) {
    // Uses the window decor view as the source, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderBaseActivity_ViewBinding(OrderBaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is absent or the view has
    // another type.
    target.detailRv = Utils.findRequiredViewAsType(source, R.id.order_detail_rv, "field 'detailRv'", RecyclerView.class);
    target.goodsCount = Utils.findRequiredViewAsType(source, R.id.order_detail_goods_count, "field 'goodsCount'", TextView.class);
    target.pricePayHint = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_hint, "field 'pricePayHint'", TextView.class);
    target.pricePay = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_price, "field 'pricePay'", TextView.class);
    target.toPay = Utils.findRequiredViewAsType(source, R.id.order_detail_to_pay, "field 'toPay'", TextView.class);
    target.payLl = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_ll, "field 'payLl'", LinearLayout.class);
    target.orderBtnView = Utils.findRequiredViewAsType(source, R.id.order_btn_view, "field 'orderBtnView'", OrderBtnView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBaseActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailRv = null;
    target.goodsCount = null;
    target.pricePayHint = null;
    target.pricePay = null;
    target.toPay = null;
    target.payLl = null;
    target.orderBtnView = null;
  }
}
