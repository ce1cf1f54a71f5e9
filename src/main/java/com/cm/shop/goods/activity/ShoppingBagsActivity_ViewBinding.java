/*
 * Connects ShoppingBagsActivity to its layout: finds by id and type the five views the activity
 * keeps in fields, and hooks three clickable views so that each click calls the activity's
 * delayOnclick with the clicked view. The clickable views are kept in fields so unbind can detach
 * their listeners. unbind clears all of this and may be called only once.
 */
package com.cm.shop.goods.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class ShoppingBagsActivity_ViewBinding implements Unbinder {
  private ShoppingBagsActivity target;

  /**
   * Clicked views are held only so unbind can remove their listeners later.
   */
  private View view7f0905d4;

  private View view7f090520;

  private View view7f090522;

  @UiThread
  public ShoppingBagsActivity_ViewBinding(ShoppingBagsActivity target) {
    // The window's decor view is searched by default, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingBagsActivity_ViewBinding(final ShoppingBagsActivity target, View source) {
    this.target = target;

    View view;
    target.bagRv = Utils.findRequiredViewAsType(source, R.id.shopping_bag_rv, "field 'bagRv'", BaseRecyclerView.class);
    target.bagCheck = Utils.findRequiredViewAsType(source, R.id.shopping_bag_check, "field 'bagCheck'", ImageView.class);
    target.pricetotal = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'pricetotal'", TextView.class);
    target.mShopBagsEmptyLl = Utils.findRequiredViewAsType(source, R.id.shopbags_empty_ll, "field 'mShopBagsEmptyLl'", Group.class);
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'mBottomLl'", Group.class);
    view = Utils.findRequiredView(source, R.id.to_shop_list_tv, "method 'delayOnclick'");
    view7f0905d4 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to delayOnclick,
    // so checkout or select-all is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delayOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_bag_check_click, "method 'delayOnclick'");
    view7f090520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delayOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_bag_settlement, "method 'delayOnclick'");
    view7f090522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delayOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingBagsActivity target = this.target;
    // A second unbind call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bagRv = null;
    target.bagCheck = null;
    target.pricetotal = null;
    target.mShopBagsEmptyLl = null;
    target.mBottomLl = null;

    // Removing the listeners stops the views from keeping the activity reachable through them
    // after unbind.
    view7f0905d4.setOnClickListener(null);
    view7f0905d4 = null;
    view7f090520.setOnClickListener(null);
    view7f090520 = null;
    view7f090522.setOnClickListener(null);
    view7f090522 = null;
  }
}
