/*
 * Binds the calendar and slot list views of SubscribeTimeActivity by id and clears them on unbind.
 * The one-argument constructor looks the views up in the activity's decor view. Each lookup fails
 * if the id is missing or has another type. Calling unbind a second time throws
 * IllegalStateException because target is nulled on the first call.
 */
package com.cm.shop.index.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerViewNoRefresh;
import com.haibin.calendarview.CalendarView;

public class SubscribeTimeActivity_ViewBinding implements Unbinder {
  private SubscribeTimeActivity target;

  @UiThread
  public SubscribeTimeActivity_ViewBinding(SubscribeTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeTimeActivity_ViewBinding(SubscribeTimeActivity target, View source) {
    this.target = target;

    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.timeRv = Utils.findRequiredViewAsType(source, R.id.time_rv, "field 'timeRv'", BaseRecyclerViewNoRefresh.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.timeRv = null;
  }
}
