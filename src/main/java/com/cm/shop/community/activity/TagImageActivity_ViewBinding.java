/*
 * Binds the two views TagImageActivity needs into its fields, looking them up by id under a root
 * view. unbind sets those fields back to null and can run only once.
 */
package com.cm.shop.community.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;

public class TagImageActivity_ViewBinding implements Unbinder {
  private TagImageActivity target;

  @UiThread
  public TagImageActivity_ViewBinding(TagImageActivity target) {
    // Without an explicit root, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagImageActivity_ViewBinding(TagImageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type.
    target.tagImageBanner = Utils.findRequiredViewAsType(source, R.id.tag_image_banner, "field 'tagImageBanner'", RecyclerView.class);
    target.addTag = Utils.findRequiredViewAsType(source, R.id.add_tag, "field 'addTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagImageActivity target = this.target;
    // A second unbind throws, because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagImageBanner = null;
    target.addTag = null;
  }
}
