/*
 * Looks up the address list and the add button by id in the activity's view tree and stores them
 * in the activity's fields, then clears those fields on unbind. The one-argument constructor uses
 * the window's decor view as the search root.
 */
package com.cm.shop.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class ShippingAddressActivity_ViewBinding implements Unbinder {
  private ShippingAddressActivity target;

  @UiThread
  public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target, View source) {
    this.target = target;

    // A missing view or one of another type fails here, naming the field in the error.
    target.addressRv = Utils.findRequiredViewAsType(source, R.id.shipping_address_rv, "field 'addressRv'", BaseRecyclerView.class);
    target.addressAdd = Utils.findRequiredViewAsType(source, R.id.shipping_address_add, "field 'addressAdd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingAddressActivity target = this.target;
    // A second unbind throws, since the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressRv = null;
    target.addressAdd = null;
  }
}
