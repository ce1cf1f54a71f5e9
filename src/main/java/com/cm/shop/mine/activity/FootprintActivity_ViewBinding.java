/*
 * Wires the activity's calendar view and list view into its fields in the Butter Knife style.
 * Construction must come after the layout is set, since each lookup fails on a missing id.
 */
package com.cm.shop.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.haibin.calendarview.CalendarView;

/**
 * Binds mCalendarView and mRecyclerView from the activity's layout and clears them again on
 * unbind.
 */
public class FootprintActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as spent.
   */
  private FootprintActivity target;

  @UiThread
  public FootprintActivity_ViewBinding(FootprintActivity target) {
    // With no source view given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootprintActivity_ViewBinding(FootprintActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted name only goes into that message.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootprintActivity target = this.target;
    // Unbind may run only once; a second call throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity once unbound.
    this.target = null;

    target.mCalendarView = null;
    target.mRecyclerView = null;
  }
}
