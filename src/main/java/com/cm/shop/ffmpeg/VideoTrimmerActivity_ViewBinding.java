/*
 * Binds the VideoTrimmerActivity's trimmer view from its layout and clears that reference on
 * unbind. Each binding can be unbound once; a second unbind throws.
 */
package com.cm.shop.ffmpeg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.ffmpeg.view.VideoTrimmerView;

public class VideoTrimmerActivity_ViewBinding implements Unbinder {
  private VideoTrimmerActivity target;

  @UiThread
  public VideoTrimmerActivity_ViewBinding(VideoTrimmerActivity target) {
    // With no explicit root, the view is looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoTrimmerActivity_ViewBinding(VideoTrimmerActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or the view is not a VideoTrimmerView.
    target.trimmerView = Utils.findRequiredViewAsType(source, R.id.trimmer_view, "field 'trimmerView'", VideoTrimmerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTrimmerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trimmerView = null;
  }
}
