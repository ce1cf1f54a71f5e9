/*
 * Binds the publish screen's title field, content field, media grid and tag view to the matching
 * fields of ContentPublishActivity, and nulls them on unbind. The one-argument constructor
 * searches the whole window decor view. A second unbind throws IllegalStateException, because the
 * target reference is cleared first.
 */
package com.cm.shop.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;

public class ContentPublishActivity_ViewBinding implements Unbinder {
  private ContentPublishActivity target;

  @UiThread
  public ContentPublishActivity_ViewBinding(ContentPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentPublishActivity_ViewBinding(ContentPublishActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type, so the publish layout must contain all four ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'title'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content_content, "field 'content'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'rv'", RecyclerView.class);
    target.tag_name = Utils.findRequiredViewAsType(source, R.id.select_tag, "field 'tag_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.rv = null;
    target.tag_name = null;
  }
}
