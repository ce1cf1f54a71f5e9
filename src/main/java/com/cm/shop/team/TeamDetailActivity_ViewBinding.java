/*
 * Connects TeamDetailActivity's @BindView fields to their views by resource id and nulls them
 * again through ButterKnife's Unbinder interface.
 */
package com.cm.shop.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;

public class TeamDetailActivity_ViewBinding implements Unbinder {
  private TeamDetailActivity target;

  @UiThread
  public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetailActivity_ViewBinding(TeamDetailActivity target, View source) {
    // The target is kept so that unbind can clear the same activity's fields later.
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type.
    target.teamDetailState = Utils.findRequiredViewAsType(source, R.id.team_detail_state, "field 'teamDetailState'", TextView.class);
    target.teamDetailTime = Utils.findRequiredViewAsType(source, R.id.team_detail_time, "field 'teamDetailTime'", TextView.class);
    target.teamDetailHint = Utils.findRequiredViewAsType(source, R.id.team_detail_hint, "field 'teamDetailHint'", TextView.class);
    target.teamDetailStateBtn = Utils.findRequiredViewAsType(source, R.id.team_detail_state_btn, "field 'teamDetailStateBtn'", TextView.class);
    target.teamDetailShare = Utils.findRequiredViewAsType(source, R.id.team_detail_share, "field 'teamDetailShare'", TextView.class);
    target.teamDetailTeams = Utils.findRequiredViewAsType(source, R.id.team_detail_teams, "field 'teamDetailTeams'", RecyclerView.class);
    target.teamDetailGoodsName = Utils.findRequiredViewAsType(source, R.id.team_detail_goods_name, "field 'teamDetailGoodsName'", TextView.class);
    target.teamDetailGoodsNameMore = Utils.findRequiredViewAsType(source, R.id.team_detail_goods_name_more, "field 'teamDetailGoodsNameMore'", LinearLayout.class);
    target.teamDetailCheckTeamOrder = Utils.findRequiredViewAsType(source, R.id.team_detail_check_team_order, "field 'teamDetailCheckTeamOrder'", TextView.class);
    target.teamDetailCheckTeamLl = Utils.findRequiredViewAsType(source, R.id.team_detail_check_team_ll, "field 'teamDetailCheckTeamLl'", LinearLayout.class);
    // The divider field is a plain View, so only presence is checked and no type cast is needed.
    target.teamDetailCheckTeamLlDivider = Utils.findRequiredView(source, R.id.team_detail_check_team_ll_divider, "field 'teamDetailCheckTeamLlDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDetailActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before clearing the fields, so the binding no longer holds the
    // activity.
    this.target = null;

    target.teamDetailState = null;
    target.teamDetailTime = null;
    target.teamDetailHint = null;
    target.teamDetailStateBtn = null;
    target.teamDetailShare = null;
    target.teamDetailTeams = null;
    target.teamDetailGoodsName = null;
    target.teamDetailGoodsNameMore = null;
    target.teamDetailCheckTeamOrder = null;
    target.teamDetailCheckTeamLl = null;
    target.teamDetailCheckTeamLlDivider = null;
  }
}
