/*
 * Connects ScanActivity's four @BindView fields to views in a layout and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, so it must run
 * after the content view is set. unbind works once; a second call throws IllegalStateException.
 */
package com.cm.shop.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.cm.shop.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // string names the field in that error message.
    target.mScanZbarview = Utils.findRequiredViewAsType(source, R.id.scan_zbarview, "field 'mScanZbarview'", ZXingView.class);
    target.mScanLight = Utils.findRequiredViewAsType(source, R.id.scan_light, "field 'mScanLight'", Button.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.scan_titleTv, "field 'mTitleTv'", TextView.class);
    target.mLeftImage = Utils.findRequiredViewAsType(source, R.id.scan_left_image, "field 'mLeftImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because this.target is cleared first, which makes a repeated unbind
    // fail fast while the fields are still nulled through the copy.
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScanZbarview = null;
    target.mScanLight = null;
    target.mTitleTv = null;
    target.mLeftImage = null;
  }
}
