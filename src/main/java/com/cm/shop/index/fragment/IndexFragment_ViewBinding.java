/*
 * Connects IndexFragment to its layout: it looks up the two fields it needs and routes taps on
 * three views to the fragment's delayOnclick. The constructor does all lookups and listener wiring
 * at once, while unbind clears them. An instance is for one binding only, because a second unbind
 * call throws.
 */
package com.cm.shop.index.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  /**
   * The three view fields keep the clickable views so unbind can detach their listeners later.
   */
  private View view2131296430;

  private View view2131296886;

  private View view2131296887;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    target.indexRv = Utils.findRequiredViewAsType(source, R.id.index_rv, "field 'indexRv'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // findRequiredView throws if the id is missing from the inflated layout, so a layout change
    // that drops one of these views fails here at bind time.
    view = Utils.findRequiredView(source, R.id.index_search_bg_iv, "method 'delayOnclick'");
    view2131296430 = view;
    // The three listeners all call delayOnclick, so the fragment tells the views apart by view id;
    // ButterKnife's debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delayOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_notice_right_iv, "method 'delayOnclick'");
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delayOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_sign_iv, "method 'delayOnclick'");
    view2131296887 = view;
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
    IndexFragment target = this.target;
    // Clearing target first makes a second unbind fail instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexRv = null;
    target.mSmartRefreshLayout = null;

    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
  }
}
