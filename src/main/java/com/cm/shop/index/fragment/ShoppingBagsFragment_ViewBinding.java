/*
 * Connects ShoppingBagsFragment to its layout: it assigns five view fields and sends taps on three
 * views to the fragment's delayOnclick. Binding must finish before the fragment's setup uses
 * bagRv, bagCheck, pricetotal or the two Groups, since they are null until then. unbind reverses
 * all of it, and it may be called only once.
 */
package com.cm.shop.index.fragment;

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

public class ShoppingBagsFragment_ViewBinding implements Unbinder {
  private ShoppingBagsFragment target;

  /**
   * These fields keep the three clickable views so unbind can remove their listeners.
   */
  private View view2131296370;

  private View view2131297569;

  private View view2131297571;

  @UiThread
  public ShoppingBagsFragment_ViewBinding(final ShoppingBagsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // the list must be a BaseRecyclerView and the empty and bottom areas must be ConstraintLayout
    // Groups.
    target.bagRv = Utils.findRequiredViewAsType(source, R.id.shopping_bag_rv, "field 'bagRv'", BaseRecyclerView.class);
    target.bagCheck = Utils.findRequiredViewAsType(source, R.id.shopping_bag_check, "field 'bagCheck'", ImageView.class);
    target.pricetotal = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'pricetotal'", TextView.class);
    target.mShopBagsEmptyLl = Utils.findRequiredViewAsType(source, R.id.shopbags_empty_ll, "field 'mShopBagsEmptyLl'", Group.class);
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'mBottomLl'", Group.class);
    view = Utils.findRequiredView(source, R.id.to_shop_list_tv, "method 'delayOnclick'");
    view2131297569 = view;
    // Each listener forwards to the same delayOnclick, whose switch on view id picks the action;
    // the debouncing base class of ButterKnife ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delayOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_bag_check_click, "method 'delayOnclick'");
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delayOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_bag_settlement, "method 'delayOnclick'");
    view2131297571 = view;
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
    ShoppingBagsFragment target = this.target;
    // target is set to null before anything else, so a second call throws instead of clearing
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bagRv = null;
    target.bagCheck = null;
    target.pricetotal = null;
    target.mShopBagsEmptyLl = null;
    target.mBottomLl = null;

    view2131297569.setOnClickListener(null);
    view2131297569 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131297571.setOnClickListener(null);
    view2131297571 = null;
  }
}
