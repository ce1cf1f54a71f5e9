/*
 * Assigns LogisticsActivity's four annotated view fields from its layout and nulls them in unbind.
 * The one-argument form searches the window's decor view, so the layout must be set first. A
 * missing id or wrong view type makes the lookup throw, and unbinding twice throws
 * IllegalStateException.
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
import com.cm.shop.widget.recyclerview.BaseRecyclerViewNoRefresh;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
    this.target = target;

    target.logisticsIcon = Utils.findRequiredViewAsType(source, R.id.logistics_icon, "field 'logisticsIcon'", ImageView.class);
    target.logisticsNum = Utils.findRequiredViewAsType(source, R.id.logistics_num, "field 'logisticsNum'", TextView.class);
    target.logisticsRv = Utils.findRequiredViewAsType(source, R.id.logistics_rv, "field 'logisticsRv'", BaseRecyclerViewNoRefresh.class);
    target.logisticsCopy = Utils.findRequiredViewAsType(source, R.id.logistics_copy, "field 'logisticsCopy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.logisticsIcon = null;
    target.logisticsNum = null;
    target.logisticsRv = null;
    target.logisticsCopy = null;
  }
}
