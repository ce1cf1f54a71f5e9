/*
 * Binds MyTeamsActivity's three tab labels, three underline views and the order list under a root
 * view. It also routes clicks on the three tab containers to delayOnclick through
 * DebouncingOnClickListener. The containers are kept so unbind can detach their listeners after
 * clearing every bound field.
 */
package com.cm.shop.team;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cm.shop.R;
import com.cm.shop.widget.recyclerview.BaseRecyclerView;

public class MyTeamsActivity_ViewBinding implements Unbinder {
  private MyTeamsActivity target;

  /**
   * These container views are held only so unbind can remove the click listeners set on them.
   */
  private View teamingLlView;
  private View successLlView;
  private View failLlView;

  @UiThread
  public MyTeamsActivity_ViewBinding(MyTeamsActivity target) {
    // The decor view is used as the lookup root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamsActivity_ViewBinding(final MyTeamsActivity target, View source) {
    this.target = target;

    View view;
    target.mTeamIng = Utils.findRequiredViewAsType(source, R.id.my_team_ing, "field 'mTeamIng'", TextView.class);
    target.mTeamSuccess = Utils.findRequiredViewAsType(source, R.id.my_team_success, "field 'mTeamSuccess'", TextView.class);
    target.mTeamFail = Utils.findRequiredViewAsType(source, R.id.my_team_fail, "field 'mTeamFail'", TextView.class);
    target.mDown1 = Utils.findRequiredView(source, R.id.down_view1, "field 'mDown1'");
    target.mDown2 = Utils.findRequiredView(source, R.id.down_view2, "field 'mDown2'");
    target.mDown3 = Utils.findRequiredView(source, R.id.down_view3, "field 'mDown3'");
    target.mRv = Utils.findRequiredViewAsType(source, R.id.my_teams_rv, "field 'mRv'", BaseRecyclerView.class);
    // The description string names the method that needs this view and appears in the error thrown
    // when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.teaming_ll, "method 'delayOnclick'");
    teamingLlView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach delayOnclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delayOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.success_ll, "method 'delayOnclick'");
    successLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delayOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fail_ll, "method 'delayOnclick'");
    failLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delayOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamsActivity target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeamIng = null;
    target.mTeamSuccess = null;
    target.mTeamFail = null;
    target.mDown1 = null;
    target.mDown2 = null;
    target.mDown3 = null;
    target.mRv = null;

    // Each listener captures the final target, so removing the listeners stops the container views
    // from holding a reference to the activity.
    teamingLlView.setOnClickListener(null);
    teamingLlView = null;
    successLlView.setOnClickListener(null);
    successLlView = null;
    failLlView.setOnClickListener(null);
    failLlView = null;
  }
}
