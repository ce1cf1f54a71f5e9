/*
 * Binds MainActivity's bottom-tab views by id to its fields and later clears them. The
 * one-argument constructor searches the window's decor view; the two-argument one looks up each id
 * in the given source view, and findRequiredViewAsType throws if a view is missing or has the
 * wrong type. unbind nulls every bound field and can succeed only once.
 */
package com.cm.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view so that any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when a view is missing or mistyped.
    target.rbIndex = Utils.findRequiredViewAsType(source, R.id.rb_index, "field 'rbIndex'", LinearLayout.class);
    target.rbClassfy = Utils.findRequiredViewAsType(source, R.id.rb_classfy, "field 'rbClassfy'", LinearLayout.class);
    target.rbVip = Utils.findRequiredViewAsType(source, R.id.rb_vip, "field 'rbVip'", LinearLayout.class);
    target.rbCommunity = Utils.findRequiredViewAsType(source, R.id.rb_community, "field 'rbCommunity'", LinearLayout.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", LinearLayout.class);
    target.rbIndexIv = Utils.findRequiredViewAsType(source, R.id.rb_index_iv, "field 'rbIndexIv'", ImageView.class);
    target.rbIndexTv = Utils.findRequiredViewAsType(source, R.id.rb_index_tv, "field 'rbIndexTv'", TextView.class);
    target.rbClassfyIv = Utils.findRequiredViewAsType(source, R.id.rb_classfy_iv, "field 'rbClassfyIv'", ImageView.class);
    target.rbClassfyTv = Utils.findRequiredViewAsType(source, R.id.rb_classfy_tv, "field 'rbClassfyTv'", TextView.class);
    target.rbVipIv = Utils.findRequiredViewAsType(source, R.id.rb_vip_iv, "field 'rbVipIv'", ImageView.class);
    target.rbVipTv = Utils.findRequiredViewAsType(source, R.id.rb_vip_tv, "field 'rbVipTv'", TextView.class);
    target.rbCommunityIv = Utils.findRequiredViewAsType(source, R.id.rb_community_iv, "field 'rbCommunityIv'", ImageView.class);
    target.rbCommunityTv = Utils.findRequiredViewAsType(source, R.id.rb_community_tv, "field 'rbCommunityTv'", TextView.class);
    target.rbMineIv = Utils.findRequiredViewAsType(source, R.id.rb_mine_iv, "field 'rbMineIv'", ImageView.class);
    target.rbMineTv = Utils.findRequiredViewAsType(source, R.id.rb_mine_tv, "field 'rbMineTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the activity no longer holds on to its views after
    // unbinding.
    target.rbIndex = null;
    target.rbClassfy = null;
    target.rbVip = null;
    target.rbCommunity = null;
    target.rbMine = null;
    target.rbIndexIv = null;
    target.rbIndexTv = null;
    target.rbClassfyIv = null;
    target.rbClassfyTv = null;
    target.rbVipIv = null;
    target.rbVipTv = null;
    target.rbCommunityIv = null;
    target.rbCommunityTv = null;
    target.rbMineIv = null;
    target.rbMineTv = null;
  }
}
