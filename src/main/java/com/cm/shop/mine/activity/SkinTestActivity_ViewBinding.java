/*
 * Binds SkinTestActivity's @BindView fields to views in its layout. The one-argument constructor
 * searches the activity's decor view. The two-argument one looks up each id in source, and
 * findRequiredViewAsType fails if a view is missing or has the wrong type. unbind nulls every
 * bound field and may run only once.
 */
package com.cm.shop.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.UpdataAPPProgressBar;

public class SkinTestActivity_ViewBinding implements Unbinder {
  private SkinTestActivity target;

  @UiThread
  public SkinTestActivity_ViewBinding(SkinTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkinTestActivity_ViewBinding(SkinTestActivity target, View source) {
    this.target = target;

    target.skinTestImage = Utils.findRequiredViewAsType(source, R.id.skin_test_image, "field 'skinTestImage'", ImageView.class);
    target.skinTestScan = Utils.findRequiredViewAsType(source, R.id.skin_test_scan, "field 'skinTestScan'", ImageView.class);
    target.skinTestAnim = Utils.findRequiredViewAsType(source, R.id.skin_test_anim, "field 'skinTestAnim'", ImageView.class);
    target.mBg1 = Utils.findRequiredViewAsType(source, R.id.bg_skin_bg1, "field 'mBg1'", ImageView.class);
    target.mBg3 = Utils.findRequiredViewAsType(source, R.id.bg_skin_bg3, "field 'mBg3'", ImageView.class);
    target.updataProgress = Utils.findRequiredViewAsType(source, R.id.updata_progress, "field 'updataProgress'", UpdataAPPProgressBar.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkinTestActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of quietly nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skinTestImage = null;
    target.skinTestScan = null;
    target.skinTestAnim = null;
    target.mBg1 = null;
    target.mBg3 = null;
    target.updataProgress = null;
    target.progressTv = null;
  }
}
