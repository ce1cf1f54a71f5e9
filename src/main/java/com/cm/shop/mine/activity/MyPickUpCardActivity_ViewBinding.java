/*
 * Connects MyPickUpCardActivity's @BindView fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. findRequiredViewAsType fails, naming the quoted field, if an id is missing or its
 * view has the wrong type. unbind clears the target before the fields, so a second call throws.
 */
package com.cm.shop.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerViewNoRefresh;

public class MyPickUpCardActivity_ViewBinding implements Unbinder {
  private MyPickUpCardActivity target;

  @UiThread
  public MyPickUpCardActivity_ViewBinding(MyPickUpCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPickUpCardActivity_ViewBinding(MyPickUpCardActivity target, View source) {
    this.target = target;

    // Each lookup must match the declared field type; for example, item_card_bg must be a
    // LinearLayout in the layout.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userHint1 = Utils.findRequiredViewAsType(source, R.id.user_hint1, "field 'userHint1'", TextView.class);
    target.item_card_bg = Utils.findRequiredViewAsType(source, R.id.item_card_bg, "field 'item_card_bg'", LinearLayout.class);
    target.userGoodsRv = Utils.findRequiredViewAsType(source, R.id.user_goods_rv, "field 'userGoodsRv'", BaseRecyclerViewNoRefresh.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPickUpCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.userName = null;
    target.userHint1 = null;
    target.item_card_bg = null;
    target.userGoodsRv = null;
  }
}
