/*
 * Shows one group-buy team: it loads the team by found_id and fills in the goods name, the status
 * header and the member grid, then sends clicks on to the goods, order, join or share screens.
 * initConfig reads found_id and user_id from the intent. initData's success callback stores the
 * team, order, goods and item ids plus the share texts in fields that delayOnclick reads later.
 * setTeamStatus picks labels by status and, while the team is open, starts a countdown that
 * reloads the data when it ends. The state button's action is chosen from its current text, so the
 * labels set in setTeamStatus and compared in delayOnclick must stay identical.
 */
package com.cm.shop.team;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.constants.UCS;
import com.cm.shop.framwork.base.ActivityManager;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.goods.activity.GoodsActivity;
import com.cm.shop.mine.activity.ToPayActivity;
import com.cm.shop.order.OrderBaseActivity;
import com.cm.shop.order.OrderUtils;
import com.cm.shop.order.activitys.OrderBuyNowActivity;
import com.cm.shop.order.activitys.OrderIntegralPayActivity;
import com.cm.shop.order.activitys.OrderOpenTeamActivity;
import com.cm.shop.order.activitys.OrderPayActivity;
import com.cm.shop.order.activitys.OrderPresellPayActivity;
import com.cm.shop.utils.CountDownTimerUtil;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.widget.recyclerview.LayoutManager.GridNoBugLayoutManager;

import java.util.List;

import share.cm.utils.share.ShareToActivity;

public class TeamDetailActivity extends BaseActivity {

    @BindView(R.id.team_detail_state)
    TextView teamDetailState;
    @BindView(R.id.team_detail_time)
    TextView teamDetailTime;
    @BindView(R.id.team_detail_hint)
    TextView teamDetailHint;
    @BindView(R.id.team_detail_state_btn)
    TextView teamDetailStateBtn;
    @BindView(R.id.team_detail_share)
    TextView teamDetailShare;
    @BindView(R.id.team_detail_teams)
    RecyclerView teamDetailTeams;
    @BindView(R.id.team_detail_goods_name)
    TextView teamDetailGoodsName;
    @BindView(R.id.team_detail_goods_name_more)
    LinearLayout teamDetailGoodsNameMore;
    @BindView(R.id.team_detail_check_team_order)
    TextView teamDetailCheckTeamOrder;
    @BindView(R.id.team_detail_check_team_ll)
    LinearLayout teamDetailCheckTeamLl;
    @BindView(R.id.team_detail_check_team_ll_divider)
    View teamDetailCheckTeamLlDivider;

    /**
     * Team key from the intent; it is sent to the load request, put in the share URL and passed
     * when joining.
     */
    private String found_id;
    /**
     * Compared with the stored user id: when it is non-empty and different, the page shows the
     * join layout instead of the invite layout.
     */
    private String user_id;
    /**
     * These ints keep their default 0 until a load succeeds, so clicks before then send 0 or are
     * ignored.
     */
    private int team_id;//拼团id
    private int order_id;//用户的订单id
    private int goods_id;//商品id
    private int item_id;//商品规则id

    /**
     * Kept in a field so onDestroy can cancel the countdown that setTeamStatus starts.
     */
    private CountDownTimerUtil countDownTimerUtil;

    //分享
    private String share_title;
    /**
     * Filled from the team response; stays null if sharing happens before a successful load.
     */
    private String share_desc;
    private String share_img;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_team_detail;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        // Asks ActivityManager to finish any open order and payment screens of the listed classes.
        ActivityManager.getActivityManager().finishActivity(OrderBuyNowActivity.class, OrderIntegralPayActivity.class, OrderOpenTeamActivity.class, OrderPayActivity.class, OrderPresellPayActivity.class, ToPayActivity.class);
        getmTitleBar().setTitleText("拼团");
        // getStringExtra yields null when the extra is absent, so found_id and user_id may be
        // null.
        found_id = getIntent().getStringExtra("found_id");
        user_id = getIntent().getStringExtra("user_id");
    }

    @Override
    protected void initData() {
        // On success every field and view below is filled in; onFailure and onLoadView only defer
        // to the base callback, so a failed load leaves the page empty and all ids at 0.
        ApiUtils.getApiUtils().found(this, found_id, new CallBack<TeamDetailBean>() {
            @Override
            public void onSuccess(TeamDetailBean teamDetailBean) {
                super.onSuccess(teamDetailBean);
                //分享
                team_id = teamDetailBean.getTeamActivity().getTeam_id();
                share_title = teamDetailBean.getTeamActivity().getShare_title();
                share_desc = teamDetailBean.getTeamActivity().getShare_desc();
                share_img = teamDetailBean.getTeamActivity().getShare_img();

                order_id = teamDetailBean.getOrder_id();
                goods_id = teamDetailBean.getTeamActivity().getGoods_id();
                item_id = teamDetailBean.getItem_id();

                teamDetailGoodsName.setText(teamDetailBean.getTeamActivity().getGoods_name());
                //拼团状态
                setTeamStatus(teamDetailBean.getTeamFound().getStatus(), teamDetailBean.getActivity_end_sec(), teamDetailBean.getTeamFound().getSurplus());
                //参加的用户
                setGrouponPeople(teamDetailBean.getTeamFollow(), teamDetailBean.getTeamFound().getNeed(), teamDetailBean.getTeamFound().getSurplus());
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
            }

            @Override
            public void onLoadView(int callType) {
                super.onLoadView(callType);
            }

        });
    }

    @Override
    protected void initViewAndListener() {
        // The share view is not registered here; setTeamStatus adds its listener only in the join
        // branch.
        teamDetailGoodsName.setOnClickListener(this);
        teamDetailGoodsNameMore.setOnClickListener(this);
        teamDetailCheckTeamLl.setOnClickListener(this);
        teamDetailStateBtn.setOnClickListener(this);
    }

    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()) {
            case R.id.team_detail_goods_name:
            case R.id.team_detail_goods_name_more:
                //查看商品详情
                if (team_id == 0) {
                    // team_id 0 means no team has loaded yet, so the click is ignored.
                    return;
                }
                Intent intent = new Intent(this, GoodsActivity.class);
                // GoodsActivity receives the id as a String, built by appending an empty string.
                intent.putExtra("team_id", team_id + "");
                this.startActivity(intent);
                break;
            // Opens the team order detail with order_id under the key "id"; before a load this is
            // "0".
            case R.id.team_detail_check_team_ll:
                //查看订单详情
                OrderUtils.startOrder(TeamDetailActivity.this, OrderBaseActivity.TEAM_DETAIL, new String[]{"id", order_id + ""});
                break;
            case R.id.team_detail_share:
                //分享
                String url = UCS.BASE_URL + "index.php/Mobile/team/share/id/" + found_id;
                // The share link is BASE_URL plus the team share path plus found_id; the title,
                // description and image come from the last load.
                ShareToActivity.getInstance().setShare(this, share_title, share_desc, url, null, share_img, null);
                break;
            case R.id.team_detail_state_btn:
                //拼团状态按钮
                String teamDetailStateBtnString = teamDetailStateBtn.getText().toString();
                // The action depends on the label that setTeamStatus wrote, so these strings must
                // match those exactly.
                if (ObjectUtils.equals("再开一团", teamDetailStateBtnString)) {
                    //开团
                    startActivity(TeamActivity.class);
                } else if (ObjectUtils.equals("立即参团", teamDetailStateBtnString)) {
                    // Joins this team by ordering one unit of the loaded goods and item, tagged
                    // with found_id.
                    OrderUtils.startOrder(TeamDetailActivity.this, OrderBaseActivity.ADD_TEAM, new String[]{"goods_id", goods_id + "", "goods_num", "1", "item_id", item_id + "", "found_id", found_id});
                } else {
                    //分享
                    String shareUrl = UCS.BASE_URL + "index.php/Mobile/team/share/id/" + found_id;
                    // Any other label, such as the invite text of an open team the viewer owns,
                    // falls through to sharing.
                    ShareToActivity.getInstance().setShare(this, share_title, share_desc, shareUrl, null, share_img, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置拼团状态
     *
     * @param status
     */
    private void setTeamStatus(int status, int activity_end_sec, int surplus) {
        // Only statuses 1, 2 and 3 are handled; any other value leaves every view as it was.
        switch (status) {
            case 1:
                //进行中
                teamDetailState.setText("剩余");
                teamDetailTime.setVisibility(View.VISIBLE);
                // Join branch: the passed user_id is set and differs from the logged-in id, so the
                // viewer can join and the order link is hidden.
                if (ObjectUtils.isNotEmpty(user_id) && !ObjectUtils.equals(user_id, UserInforSPUtils.getUserId() + "")) {
                    teamDetailStateBtn.setText("立即参团");
                    teamDetailShare.setVisibility(View.VISIBLE);
                    teamDetailShare.setOnClickListener(this);
                    teamDetailCheckTeamLl.setVisibility(View.GONE);
                    teamDetailCheckTeamLlDivider.setVisibility(View.GONE);
                } else {
                    teamDetailStateBtn.setText("邀请好友拼团");
                    teamDetailShare.setVisibility(View.GONE);
                    teamDetailCheckTeamLl.setVisibility(View.VISIBLE);
                    teamDetailCheckTeamLlDivider.setVisibility(View.VISIBLE);
                }
                // Default hint for the owner; the same user check below swaps the text and the
                // prefix length together so that the spans line up.
                String strActive = "再邀请 " + surplus + " 人，超值商品立马到手";
                if (ObjectUtils.isNotEmpty(user_id) && !ObjectUtils.equals(user_id, UserInforSPUtils.getUserId() + "")) {
                    strActive = "还差 " + surplus + " 人\n立即参团,超值商品立马到手";
                }
                // Span ranges come from the prefix and digit lengths; with surplus 3 in the join
                // text, "还差 " has length 3, so 0..3 gets 20dp and 3..4 (the "3") gets 24dp.
                int strActiveOneLength = "再邀请 ".length();
                String strActiveTwo = surplus + "";
                int strActiveTwoLength = strActiveTwo.length();
                if (ObjectUtils.isNotEmpty(user_id) && !ObjectUtils.equals(user_id, UserInforSPUtils.getUserId() + "")) {
                    strActiveOneLength = "还差 ".length();
                }
                SpannableString spannableString = new SpannableString(strActive);
                //第一处
                spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(20)), 0, strActiveOneLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //"5"第一处的5
                spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(24)), strActiveOneLength, strActiveOneLength + strActiveTwoLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The colour span covers the same range as the 24dp span, so only the count digits
                // are coloured.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#BA2F52")), strActiveOneLength, strActiveOneLength + strActiveTwoLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                teamDetailHint.setText(spannableString);

                // A new timer is made on every load that reports status 1, including the reload
                // below.
                countDownTimerUtil = new CountDownTimerUtil();
                // The server gives seconds; multiplying by 1000L converts to milliseconds in long
                // arithmetic, e.g. 90 s becomes 90000 ms.
                countDownTimerUtil.countDownTimer(activity_end_sec * 1000L, teamDetailTime, new CountDownTimerUtil.OnTimeFinishListener() {
                    @Override
                    public void timeFinishLeistenr() {
                        // When the countdown ends the team is fetched again, so the header can
                        // switch to the success or failure state.
                        initData();
                    }
                });
                break;
            case 2:
                //拼团成功
                teamDetailState.setText("拼团成功");
                teamDetailTime.setVisibility(View.GONE);
                teamDetailHint.setText("拼团成功了！可以再开一团哦！");
                teamDetailStateBtn.setText("再开一团");
                break;
            case 3:
                //拼团失败
                teamDetailState.setText("拼团失败");
                teamDetailTime.setVisibility(View.GONE);
                teamDetailHint.setText("拼团失败了！可以再开一团哦！");
                teamDetailStateBtn.setText("再开一团");
                break;
        }
    }

    /**
     * 设置拼团用户列表
     */
    private void setGrouponPeople(List<TeamDetailBean.TeamFollowBean> teamFollowBeans, int need, int surplus) {
        // This is the same list object as the parameter, not a copy, so the placeholders added
        // below go into the caller's list.
        List<TeamDetailBean.TeamFollowBean> teamFollowBeansTemp = teamFollowBeans;
        if (surplus > 0) {
            // One placeholder per missing member; e.g. 2 members with surplus 3 gives 5 entries,
            // the last 3 showing the ellipsis icon.
            for (int i = 0; i < surplus; i++) {
                TeamDetailBean.TeamFollowBean teamFollowBeanTemp = new TeamDetailBean.TeamFollowBean();
                teamFollowBeanTemp.setResId(R.mipmap.ic_spell_group_people_ellipsis);
                teamFollowBeans.add(teamFollowBeanTemp);
            }
        }
        // Teams needing more than 10 show only the first 10 entries, and the tenth gets the
        // question icon.
        if (need > 10) {
            // subList returns a view backed by the full list.
            teamFollowBeansTemp = teamFollowBeansTemp.subList(0, 10);
            teamFollowBeansTemp.get(9).setResId(R.mipmap.ic_spell_group_people_question);
        }
        RecyclerView.LayoutManager layoutManager;
        // Columns follow the entry count: up to 5 in one row, 6 as 3x2, 7 or 8 in 4 columns, 9 or
        // more in 5; e.g. 7 entries give rows of 4 and 3.
        if (teamFollowBeansTemp.size() <= 5) {
            //一行
            layoutManager = new GridNoBugLayoutManager(this, teamFollowBeansTemp.size());
        } else if (teamFollowBeansTemp.size() == 6) {
            //三列
            layoutManager = new GridNoBugLayoutManager(this, 3);
        } else if (teamFollowBeansTemp.size() == 7 || teamFollowBeansTemp.size() == 8) {
            //四列
            layoutManager = new GridNoBugLayoutManager(this, 4);
        } else {
            //五列
            layoutManager = new GridNoBugLayoutManager(this, 5);
        }
        teamDetailTeams.setLayoutManager(layoutManager);
        TeamDetailPeopleAdapter teamDetailPeopleAdapter = new TeamDetailPeopleAdapter(teamFollowBeansTemp);
        teamDetailTeams.setAdapter(teamDetailPeopleAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer exists only if status 1 was shown; cancelling it stops a pending reload after
        // the activity is gone.
        if (countDownTimerUtil != null) {
            countDownTimerUtil.cancel();
        }
    }
}
