/*
 * Binds the list field of MemberActivity by id and clears it again on unbind. The one-argument
 * constructor searches the activity's decor view, and the other searches any given root view.
 */
package com.cm.shop.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerViewNoRefresh;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target, View source) {
    this.target = target;

    target.memberRv = Utils.findRequiredViewAsType(source, R.id.member_rv, "field 'memberRv'", BaseRecyclerViewNoRefresh.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberActivity target = this.target;
    // Unbinding a second time throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberRv = null;
  }
}
