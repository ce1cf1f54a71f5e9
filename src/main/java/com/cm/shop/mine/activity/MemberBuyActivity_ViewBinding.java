/*
 * Injects the list, the confirm button and the two price texts of MemberBuyActivity by id, and
 * sets them back to null on unbind. Each lookup casts the found view to its field's type. The
 * single-argument constructor uses the activity's decor view as the search root.
 */
package com.cm.shop.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class MemberBuyActivity_ViewBinding implements Unbinder {
  private MemberBuyActivity target;

  @UiThread
  public MemberBuyActivity_ViewBinding(MemberBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberBuyActivity_ViewBinding(MemberBuyActivity target, View source) {
    this.target = target;

    // Lookups run in field order, and a required view that is missing stops binding with an
    // exception at that field.
    target.memberBuyRv = Utils.findRequiredViewAsType(source, R.id.member_buy_rv, "field 'memberBuyRv'", BaseRecyclerView.class);
    target.confirmBuy = Utils.findRequiredViewAsType(source, R.id.confirm_buy, "field 'confirmBuy'", TextView.class);
    target.memberBuyName = Utils.findRequiredViewAsType(source, R.id.member_buy_name, "field 'memberBuyName'", TextView.class);
    target.memberBuyPrice = Utils.findRequiredViewAsType(source, R.id.member_buy_price, "field 'memberBuyPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberBuyActivity target = this.target;
    // Unbinding twice throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberBuyRv = null;
    target.confirmBuy = null;
    target.memberBuyName = null;
    target.memberBuyPrice = null;
  }
}
