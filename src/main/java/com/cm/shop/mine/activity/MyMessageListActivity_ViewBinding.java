/*
 * Butter Knife binding for MyMessageListActivity: the constructors look up the required recycler
 * view by id and assign it to rv, and unbind clears it again. Unbinding is single-use, because a
 * second call finds target null and throws IllegalStateException.
 */
package com.cm.shop.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class MyMessageListActivity_ViewBinding implements Unbinder {
  private MyMessageListActivity target;

  @UiThread
  public MyMessageListActivity_ViewBinding(MyMessageListActivity target) {
    // With no explicit root, the lookup searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageListActivity_ViewBinding(MyMessageListActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.my_fans_or_attention_rv, "field 'rv'", BaseRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
