/*
 * Builds the account page on each resume. onResume calls getUserInfo, which does nothing but
 * switch MainActivity to fragment 0 when no login is recorded. Otherwise it fetches UserInfo
 * through ApiUtils, saves several of its values through UserInforSPUtils, and rebuilds the mineRv
 * container section by section. The sections are the user header, the order shortcuts, a VIP
 * centre block only when special_style is 2, and the bottom menu. Every clickable view registers
 * this fragment as its listener, and delayOnclick switches on the view id to open the matching
 * screen, reading mUserInfo for two of those cases.
 */
package com.cm.shop.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.shop.MainActivity;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseFragment;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.glide.GlideUtils;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.activity.ChatActivity;
import com.cm.shop.mine.activity.CollectionActivity;
import com.cm.shop.mine.activity.EditUserInfoActivity;
import com.cm.shop.mine.activity.ExclusiveGoodsActivity;
import com.cm.shop.mine.activity.FootprintActivity;
import com.cm.shop.mine.activity.IntegralDetailActivity;
import com.cm.shop.mine.activity.MemberActivity;
import com.cm.shop.mine.activity.MyCouponActivity;
import com.cm.shop.mine.activity.MyEarningsActivity;
import com.cm.shop.mine.activity.MyIntegralActivity;
import com.cm.shop.mine.activity.MyPackageActivity;
import com.cm.shop.mine.activity.OrderCenterActivity;
import com.cm.shop.mine.activity.OrderReturnActivity;
import com.cm.shop.mine.activity.QrCodeActivity;
import com.cm.shop.mine.activity.SettingActivity;
import com.cm.shop.mine.activity.SkinRecordActivity;
import com.cm.shop.mine.bean.UserInfo;
import com.cm.shop.utils.DateUtils;
import com.cm.shop.utils.UserInforSPUtils;

/**
 * The page content is built from fetched data, not from the lifecycle hooks, which stay empty.
 */
public class MineFragment extends BaseFragment {

    /**
     * Vertical host for the sections; it is cleared and refilled after every successful fetch.
     */
    @BindView(R.id.mine_rv)
    LinearLayout mineRv;

    /**
     * Assigned in onSuccess before any section is added, so by the time the header or bottom-menu
     * views exist to be clicked, delayOnclick can read it.
     */
    private UserInfo mUserInfo;

    @Override
    protected int initLayoutId() {
        // Inflates R.layout.fragment_home, which must contain the mine_rv LinearLayout bound
        // above.
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewAndListener() {
    }

    /**
     * No request here; loading happens in onResume, so data refreshes each time the fragment comes
     * back to the front.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
    }

    /**
     * Returns one of two header layouts. Both bind the same name, avatar, counters and listeners,
     * and differ in how they show VIP state. The mine_user_info_artiz variant is used only when
     * user_channel exists and special_style is 2.
     */
    private View initUserInfo(UserInfo userInfo) {
        // The null check must come first, since calling getSpecial_style on a null channel would
        // throw. The same condition is repeated in onSuccess and must stay identical there, so the
        // VIP centre block appears only alongside this header.
        if (userInfo.getUser_channel() != null && userInfo.getUser_channel().getSpecial_style() == 2) {
            // Inflating with a null parent drops layout_* attributes on the XML root, so the host
            // LinearLayout's default layout params apply when the view is added.
            View view = getmActivity().getLayoutInflater().inflate(R.layout.mine_user_info_artiz, null);
            ImageView mineUserIcon = view.findViewById(R.id.mine_user_icon);
            TextView mineUserName = view.findViewById(R.id.mine_user_name);
            ImageView vipIcon = view.findViewById(R.id.icon_vip_iv);
            TextView collectTv = view.findViewById(R.id.mine_collect_tv);
            TextView browseTv = view.findViewById(R.id.mine_browse_tv);
            TextView postionTv = view.findViewById(R.id.mine_postion_tv);
            TextView maturityTv = view.findViewById(R.id.vip_maturity_tv);
            TextView tv1 = view.findViewById(R.id.tv1);
            TextView tv2 = view.findViewById(R.id.price_tv);
            // VIP users see their expiry date and the saved amount; others see fixed upgrade text,
            // and the VIP badge is hidden.
            if (userInfo.isIs_vip()) {
                maturityTv.setText("您的 VIP 会员将于" + userInfo.getVip_date_time() + "到期");
                tv1.setText("已为您节省");
                tv2.setText("¥" + userInfo.getDiscount_amount());
                vipIcon.setVisibility(View.VISIBLE);
            } else {
                maturityTv.setText("升级成为DFO年度VIP会员");
                tv1.setText("可享全年");
                tv2.setText("¥6000+优惠");
                vipIcon.setVisibility(View.GONE);
            }
            mineUserName.setText(userInfo.getUsername());
            GlideUtils.DisPlayRoundedImage(getContext(), userInfo.getHead_pic(), mineUserIcon);
            collectTv.setText(userInfo.getCollect_sum());
            browseTv.setText(userInfo.getVisit_sum());
            postionTv.setText(userInfo.getPay_points());
            // The fragment itself is the listener; delayOnclick below switches on these exact ids.
            view.findViewById(R.id.mine_collection).setOnClickListener(this);
            view.findViewById(R.id.mine_footprint).setOnClickListener(this);
            view.findViewById(R.id.integral_ll).setOnClickListener(this);
            view.findViewById(R.id.mine_setting).setOnClickListener(this);
            view.findViewById(R.id.vipcenter_iv).setOnClickListener(this);
            mineUserIcon.setOnClickListener(this);
            return view;
        } else {
            // Default header, which adds a greeting from DateUtils.getCurrentPeriod and shows VIP
            // state through the background and button images instead of a badge.
            View view = getmActivity().getLayoutInflater().inflate(R.layout.mine_user_info, null);
            TextView timeTv = view.findViewById(R.id.greetings_tv);
            timeTv.setText(DateUtils.getCurrentPeriod());
            ImageView mineUserIcon = view.findViewById(R.id.mine_user_icon);
            TextView mineUserName = view.findViewById(R.id.mine_user_name);
            TextView collectTv = view.findViewById(R.id.mine_collect_tv);
            TextView browseTv = view.findViewById(R.id.mine_browse_tv);
            TextView postionTv = view.findViewById(R.id.mine_postion_tv);
            TextView maturityTv = view.findViewById(R.id.vip_maturity_tv);
            TextView tv2 = view.findViewById(R.id.price_tv);
            TextView tv1 = view.findViewById(R.id.tv1);
            ImageView vipCenterIv = view.findViewById(R.id.vipcenter_iv);
            // Background and button images swap together with the texts, so all of them must be
            // updated in both branches.
            if (userInfo.isIs_vip()) {
                view.setBackgroundResource(R.mipmap.ic_mine_topbg);
                maturityTv.setText(userInfo.getVip_date_time() + "到期");
                tv1.setText("已为您节省");
                tv2.setText("¥" + userInfo.getDiscount_amount());
                vipCenterIv.setImageResource(R.mipmap.ic_mine_tovipcenter);
            } else {
                view.setBackgroundResource(R.mipmap.ic_mine_head_unvip);
                maturityTv.setText("升级成为DFO年度VIP会员");
                tv1.setText("可享全年");
                tv2.setText("¥6000+优惠");
                vipCenterIv.setImageResource(R.mipmap.ic_mine_join_vip);
            }
            mineUserName.setText(userInfo.getUsername());
            GlideUtils.DisPlayRoundedImage(getContext(), userInfo.getHead_pic(), mineUserIcon);
            collectTv.setText(userInfo.getCollect_sum());
            browseTv.setText(userInfo.getVisit_sum());
            postionTv.setText(userInfo.getPay_points());
            view.findViewById(R.id.mine_collection).setOnClickListener(this);
            view.findViewById(R.id.mine_footprint).setOnClickListener(this);
            view.findViewById(R.id.integral_ll).setOnClickListener(this);
            view.findViewById(R.id.mine_setting).setOnClickListener(this);
            view.findViewById(R.id.vipcenter_iv).setOnClickListener(this);
            mineUserIcon.setOnClickListener(this);
            return view;

        }
    }

    /**
     * Order shortcut row. In delayOnclick, check_all, be_paid_ll, be_delivered_ll and
     * be_received_ll map to OrderCenterActivity constants, while sale_ll opens
     * OrderReturnActivity.
     */
    private View initOrder() {
        View view = getmActivity().getLayoutInflater().inflate(R.layout.mine_user_order, null);
        view.findViewById(R.id.mine_user_order_check_all).setOnClickListener(this);
        view.findViewById(R.id.be_paid_ll).setOnClickListener(this);
        view.findViewById(R.id.be_delivered_ll).setOnClickListener(this);
        view.findViewById(R.id.be_received_ll).setOnClickListener(this);
        view.findViewById(R.id.sale_ll).setOnClickListener(this);
        return view;
    }

    /**
     * VIP centre block with income, QR code and exclusive goods buttons; getUserInfo adds it only
     * for special_style 2.
     */
    private View initVipCenter() {
        View view = getmActivity().getLayoutInflater().inflate(R.layout.item_mine_vipcenter_artiz, null);
        view.findViewById(R.id.income_iv).setOnClickListener(this);
        view.findViewById(R.id.qrcode_iv).setOnClickListener(this);
        view.findViewById(R.id.exclusive_iv).setOnClickListener(this);
        return view;
    }

    /**
     * Bottom menu with coupon, card, customer, shop and skin entries, all routed through
     * delayOnclick.
     */
    private View initMineBottom() {
        View view = getmActivity().getLayoutInflater().inflate(R.layout.mine_bottom, null);
        view.findViewById(R.id.mine_menu_coupon_ll).setOnClickListener(this);
        view.findViewById(R.id.mine_menu_card_ll).setOnClickListener(this);
        view.findViewById(R.id.mine_menu_customer_ll).setOnClickListener(this);
        view.findViewById(R.id.mine_menu_shop_ll).setOnClickListener(this);
        view.findViewById(R.id.mine_menu_skin_ll).setOnClickListener(this);
        return view;
    }

    /**
     * Routes each registered view id to its destination screen; ids not listed fall to the default
     * branch and do nothing.
     */
    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()) {
            case R.id.mine_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.mine_user_icon:
                // Passes the current name, trimmed, under the "username" extra, reading mUserInfo
                // set by the last successful fetch.
                Intent intent = new Intent(getmContext(), EditUserInfoActivity.class);
                intent.putExtra("username", mUserInfo.getUsername().trim());
                startActivity(intent);
                break;
            case R.id.mine_collection:
                startActivity(CollectionActivity.class);
                break;
            case R.id.mine_user_order_check_all:
                startOrderCenterActivity(OrderCenterActivity.ALL);
                break;
            case R.id.mine_footprint:
                startActivity(FootprintActivity.class);
                break;
            case R.id.mine_menu_coupon_ll:
                startActivity(MyCouponActivity.class);
                break;
            case R.id.be_paid_ll:
                startOrderCenterActivity(OrderCenterActivity.WAITPAY);
                break;
            case R.id.be_delivered_ll:
                startOrderCenterActivity(OrderCenterActivity.WAITSEND);

                break;
            case R.id.be_received_ll:
                startOrderCenterActivity(OrderCenterActivity.WAITRECEIVE);
                break;
            case R.id.sale_ll:
                startActivity(OrderReturnActivity.class);

                break;
            case R.id.mine_menu_card_ll:
                startActivity(MyPackageActivity.class);
                break;
            case R.id.mine_menu_skin_ll:
                startActivity(SkinRecordActivity.class);
                break;
            case R.id.integral_ll:
                startActivity(IntegralDetailActivity.class);
                break;
            // Falls through, so vip_menu_rl and qrcode_iv both open QrCodeActivity.
            case R.id.vip_menu_rl:
            case R.id.qrcode_iv:
                startActivity(QrCodeActivity.class);
                break;
            case R.id.income_iv:
                startActivity(MyEarningsActivity.class);
                break;
            case R.id.exclusive_iv:
                startActivity(ExclusiveGoodsActivity.class);

                break;
            case R.id.mine_menu_customer_ll:
                startActivity(ChatActivity.class);

                break;
            case R.id.mine_menu_shop_ll:
                Intent intent2 = new Intent(getmContext(), MyIntegralActivity.class);
                // A null point total is sent as "0", so the extra is never null; for example null
                // gives "0" and "120" stays "120".
                intent2.putExtra("TotalPoints", null == mUserInfo.getPay_points() ? "0" : mUserInfo.getPay_points());
                startActivity(intent2);
                break;
            case R.id.vipcenter_iv:
                startActivity(new Intent(getmActivity(), MemberActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Opens the order list with the chosen status constant under the "type" extra.
     */
    private void startOrderCenterActivity(String type) {
        Intent intent = new Intent(getContext(), OrderCenterActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Fetching here rather than once at creation means edits made on other screens show when the
     * user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * Requires the host to be MainActivity, since the not-logged-in branch casts to it to select
     * fragment 0.
     */
    private void getUserInfo() {
        if (UserInforSPUtils.getUserLogin()) {
            ApiUtils.getApiUtils().getUserInfo(getmContext(), true, new CallBack<UserInfo>() {

                @Override
                public void onSuccess(UserInfo userInfo) {
                    super.onSuccess(userInfo);
                    mUserInfo = userInfo;
                    // Writes profile values through UserInforSPUtils; VIP state is stored as 1 or
                    // 0.
                    UserInforSPUtils.putUserLogin(true);
                    UserInforSPUtils.putUserId(userInfo.getUser_id());
                    UserInforSPUtils.putUserSex(userInfo.getSex());
                    UserInforSPUtils.putHeadPic(userInfo.getHead_pic());
                    UserInforSPUtils.putUserName(userInfo.getUsername());
                    UserInforSPUtils.putUserVip(userInfo.isIs_vip() ? 1 : 0);
                    UserInforSPUtils.putFromUserId("");
                    UserInforSPUtils.putHasConsum(userInfo.getHas_consum());
                    // Clearing first keeps repeated resumes from stacking duplicate sections.
                    mineRv.removeAllViews();
                    // Section order here is the on-screen order: header, orders, the optional VIP
                    // centre, then the bottom menu.
                    mineRv.addView(initUserInfo(userInfo));
                    mineRv.addView(initOrder());
                    if (userInfo.getUser_channel() != null && userInfo.getUser_channel().getSpecial_style() == 2) {
                        // Records the style as 2 or -1, so the choice made here is stored
                        // alongside the layout shown.
                        UserInforSPUtils.putSpecialStyle(2);
                        mineRv.addView(initVipCenter());
                    } else {
                        UserInforSPUtils.putSpecialStyle(-1);
                    }
                    mineRv.addView(initMineBottom());
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    // On failure only a toast is shown, and any sections from an earlier success
                    // stay on screen.
                    Tos.showShortToastSafe(msg);
                }

                @Override
                public void onLoadView(int type) {
                    super.onLoadView(type);
                    // Forwards the callback's load state to the base class's loadView.
                    loadView(type);
                }
            });
        } else {
            ((MainActivity) getmActivity()).selectFragment(0);
        }
    }
}
