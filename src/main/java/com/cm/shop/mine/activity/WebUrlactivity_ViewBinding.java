/*
 * Butter Knife binding for WebUrlactivity: it looks up the view with id web_url, as a BaseWebView,
 * under the activity's decor view or the given source view, and stores it in mWebUrl. unbind
 * clears the stored view and the target, and a second unbind call throws IllegalStateException.
 */
package com.cm.shop.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.webView.BaseWebView;

public class WebUrlactivity_ViewBinding implements Unbinder {
  private WebUrlactivity target;

  @UiThread
  public WebUrlactivity_ViewBinding(WebUrlactivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebUrlactivity_ViewBinding(WebUrlactivity target, View source) {
    this.target = target;

    target.mWebUrl = Utils.findRequiredViewAsType(source, R.id.web_url, "field 'mWebUrl'", BaseWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebUrlactivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebUrl = null;
  }
}
