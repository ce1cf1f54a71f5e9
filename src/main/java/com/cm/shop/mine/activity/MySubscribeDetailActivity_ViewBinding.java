/*
 * Butter Knife binding for MySubscribeDetailActivity. The constructor finds each view by id in the
 * given root and writes it into the activity's package-private fields. unbind clears those fields
 * and the stored target, so calling it a second time throws.
 */
package com.cm.shop.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;

public class MySubscribeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that is how a repeated unbind is detected.
   */
  private MySubscribeDetailActivity target;

  @UiThread
  public MySubscribeDetailActivity_ViewBinding(MySubscribeDetailActivity target) {
    // Without an explicit root, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySubscribeDetailActivity_ViewBinding(MySubscribeDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with a message naming the field.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'serviceName'", TextView.class);
    target.arrangeTime = Utils.findRequiredViewAsType(source, R.id.arrange_time, "field 'arrangeTime'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    target.qrCodeStatus = Utils.findRequiredViewAsType(source, R.id.qr_code_status, "field 'qrCodeStatus'", TextView.class);
    target.shopNameZ = Utils.findRequiredViewAsType(source, R.id.shop_name_z, "field 'shopNameZ'", TextView.class);
    target.shopNameEn = Utils.findRequiredViewAsType(source, R.id.shop_name_en, "field 'shopNameEn'", TextView.class);
    target.shopPhone = Utils.findRequiredViewAsType(source, R.id.shop_phone, "field 'shopPhone'", TextView.class);
    target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shopAddress'", TextView.class);
    target.changeTime = Utils.findRequiredViewAsType(source, R.id.change_time, "field 'changeTime'", TextView.class);
    target.cancelSubscribe = Utils.findRequiredViewAsType(source, R.id.cancel_subscribe, "field 'cancelSubscribe'", TextView.class);
    target.buttonLl = Utils.findRequiredViewAsType(source, R.id.button_ll, "field 'buttonLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySubscribeDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the view references; later code in the activity must not touch
    // these fields.
    target.scrollView = null;
    target.serviceName = null;
    target.arrangeTime = null;
    target.shopName = null;
    target.realName = null;
    target.mobile = null;
    target.qrCode = null;
    target.qrCodeStatus = null;
    target.shopNameZ = null;
    target.shopNameEn = null;
    target.shopPhone = null;
    target.shopAddress = null;
    target.changeTime = null;
    target.cancelSubscribe = null;
    target.buttonLl = null;
  }
}
