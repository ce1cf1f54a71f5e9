/*
 * Binds the five views of the reply screen to fields of CommunityReplyActivity and clears them
 * again on unbind. The one-argument constructor searches the activity's whole window decor view,
 * while the two-argument one searches any root view it is given. Call unbind at most once, because
 * it drops its own target reference first and throws on a second call.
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

public class CommunityReplyActivity_ViewBinding implements Unbinder {
  private CommunityReplyActivity target;

  @UiThread
  public CommunityReplyActivity_ViewBinding(CommunityReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityReplyActivity_ViewBinding(CommunityReplyActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the layout
    // or the view is not of the stated type, so all five views must exist in the inflated layout.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTv'", TextView.class);
    target.replyContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContent'", TextView.class);
    target.reportContent = Utils.findRequiredViewAsType(source, R.id.report_content, "field 'reportContent'", TextView.class);
    target.reportCancle = Utils.findRequiredViewAsType(source, R.id.report_cancle, "field 'reportCancle'", TextView.class);
    target.finishActivity = Utils.findRequiredViewAsType(source, R.id.finishActivity, "field 'finishActivity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.replyContent = null;
    target.reportContent = null;
    target.reportCancle = null;
    target.finishActivity = null;
  }
}
