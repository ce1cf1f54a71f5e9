/*
 * Connects MySubscribeActivity's list and history-text fields to views found by id under a root
 * view, which defaults to the window's decor view, and nulls them in unbind. A missing or wrongly
 * typed view fails in the constructor, and a second unbind throws because the target is cleared
 * first.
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

public class MySubscribeActivity_ViewBinding implements Unbinder {
  private MySubscribeActivity target;

  @UiThread
  public MySubscribeActivity_ViewBinding(MySubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySubscribeActivity_ViewBinding(MySubscribeActivity target, View source) {
    this.target = target;

    target.subscribeRv = Utils.findRequiredViewAsType(source, R.id.subscribe_rv, "field 'subscribeRv'", BaseRecyclerView.class);
    target.mHistorySubscribe = Utils.findRequiredViewAsType(source, R.id.history_subscribe, "field 'mHistorySubscribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySubscribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscribeRv = null;
    target.mHistorySubscribe = null;
  }
}
