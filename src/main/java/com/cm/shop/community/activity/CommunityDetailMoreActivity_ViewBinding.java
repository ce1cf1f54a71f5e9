/*
 * Binds the three @BindView fields of CommunityDetailMoreActivity to views found under the given
 * root, by default the activity's decor view, and clears them on unbind. Each lookup checks the
 * view type and names the field in its error.
 */
package com.cm.shop.community.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;

public class CommunityDetailMoreActivity_ViewBinding implements Unbinder {
  private CommunityDetailMoreActivity target;

  @UiThread
  public CommunityDetailMoreActivity_ViewBinding(CommunityDetailMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityDetailMoreActivity_ViewBinding(CommunityDetailMoreActivity target, View source) {
    this.target = target;

    target.reportContent = Utils.findRequiredViewAsType(source, R.id.report_content, "field 'reportContent'", TextView.class);
    target.reportCancle = Utils.findRequiredViewAsType(source, R.id.report_cancle, "field 'reportCancle'", TextView.class);
    target.finishActivity = Utils.findRequiredViewAsType(source, R.id.finishActivity, "field 'finishActivity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDetailMoreActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.reportContent = null;
    target.reportCancle = null;
    target.finishActivity = null;
  }
}
