/*
 * Binds the six @BindView fields of CommentPublishActivity to their views and later clears them.
 * The one-argument constructor uses the activity's decor view as the lookup root. Each
 * findRequiredViewAsType call looks up an id, checks the view type and names the field in its
 * error message.
 */
package com.cm.shop.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;

public class CommentPublishActivity_ViewBinding implements Unbinder {
  private CommentPublishActivity target;

  @UiThread
  public CommentPublishActivity_ViewBinding(CommentPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentPublishActivity_ViewBinding(CommentPublishActivity target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'content'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.comment_rv, "field 'rv'", RecyclerView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.comment_select, "field 'select'", ImageView.class);
    target.selectRoot = Utils.findRequiredViewAsType(source, R.id.comment_select_root, "field 'selectRoot'", LinearLayout.class);
    target.selectLl = Utils.findRequiredViewAsType(source, R.id.comment_select_ll, "field 'selectLl'", LinearLayout.class);
    target.selectHint = Utils.findRequiredViewAsType(source, R.id.comment_select_hint, "field 'selectHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentPublishActivity target = this.target;
    // Unbinding works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so neither the binding nor the activity
    // keeps the views reachable.
    this.target = null;

    target.content = null;
    target.rv = null;
    target.select = null;
    target.selectRoot = null;
    target.selectLl = null;
    target.selectHint = null;
  }
}
