/*
 * Connects ClassfySortActivity's @BindView fields to the views in its layout and releases them
 * again. unbind sets every field to null, and after that the activity's network callbacks find mRv
 * null and return early.
 */
package com.cm.shop.classfy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class ClassfySortActivity_ViewBinding implements Unbinder {
  private ClassfySortActivity target;

  @UiThread
  public ClassfySortActivity_ViewBinding(ClassfySortActivity target) {
    // Looks up views in the window's decor view, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassfySortActivity_ViewBinding(ClassfySortActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is used in that error.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", BaseRecyclerView.class);
    target.navigationComposite = Utils.findRequiredViewAsType(source, R.id.classfy_sort_navigation_composite, "field 'navigationComposite'", TextView.class);
    target.navigationNew = Utils.findRequiredViewAsType(source, R.id.classfy_sort_navigation_new, "field 'navigationNew'", TextView.class);
    target.navigationSales = Utils.findRequiredViewAsType(source, R.id.classfy_sort_navigation_sales, "field 'navigationSales'", TextView.class);
    target.navigationPrice = Utils.findRequiredViewAsType(source, R.id.classfy_sort_navigation_price, "field 'navigationPrice'", TextView.class);
    target.navigationPriceArrow = Utils.findRequiredViewAsType(source, R.id.classfy_sort_navigation_price_arrow, "field 'navigationPriceArrow'", ImageView.class);
    target.navigationPriceLl = Utils.findRequiredViewAsType(source, R.id.classfy_sort_navigation_price_ll, "field 'navigationPriceLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassfySortActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.navigationComposite = null;
    target.navigationNew = null;
    target.navigationSales = null;
    target.navigationPrice = null;
    target.navigationPriceArrow = null;
    target.navigationPriceLl = null;
  }
}
