/*
 * Turns an in-app link into navigation. CheckUrlUtils parses it, matching switches on the route
 * key, and setClass builds the Intent. setClass first sends the user to login when the route or
 * the need_login parameter demands it, then putIntent copies every query pair in as a String
 * extra. Some keys act in place instead of returning an Intent: they switch tabs on an existing
 * MainActivity, save referral data or open a share sheet. The public methods differ only in what
 * they do with a null result: ignore it, fall back to a fresh MainActivity, or hand it to the
 * caller.
 */
package com.cm.shop.utils.urlanalysis;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.MainActivity;
import com.cm.shop.classfy.activity.ClassfySortActivity;
import com.cm.shop.community.activity.CommunityDetailsActivity;
import com.cm.shop.constants.Toggles;
import com.cm.shop.framwork.base.ActivityManager;
import com.cm.shop.goods.activity.GoodsActivity;
import com.cm.shop.index.activity.ForNewListActivity;
import com.cm.shop.index.activity.IndexSelectListActivity;
import com.cm.shop.index.activity.StoreQueryActivity;
import com.cm.shop.index.activity.StoreSubscribeActivity;
import com.cm.shop.mine.activity.MemberActivity;
import com.cm.shop.mine.activity.MemberPayActivity;
import com.cm.shop.mine.activity.MessageActivity;
import com.cm.shop.mine.activity.MyCouponActivity;
import com.cm.shop.mine.activity.MyEarningsActivity;
import com.cm.shop.mine.activity.MyIntegralActivity;
import com.cm.shop.mine.activity.MyInvitationActivity;
import com.cm.shop.mine.activity.MyPackageActivity;
import com.cm.shop.mine.activity.MySubscribeDetailActivity;
import com.cm.shop.mine.activity.SkinTestActivity;
import com.cm.shop.mine.activity.UserCenterActivity;
import com.cm.shop.mine.activity.WebUrlactivity;
import com.cm.shop.order.OrderUtils;
import com.cm.shop.presell.PresellActivity;
import com.cm.shop.team.LimitedListActivity;
import com.cm.shop.team.TeamActivity;
import com.cm.shop.utils.UserInforSPUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import share.cm.utils.login.LoginUtils;
import share.cm.utils.share.ShareUtils;

public class MatchingUrlUtils {

    /**
     * Starts nothing when matching returns null. That covers links that fail to parse, in-place
     * routes and a login redirect.
     */
    public static void startActivity(Context context, String url) {

        Intent intent = matching(url, context);

        if (intent != null ) {
            context.startActivity(intent);
        }
    }

    /**
     * Every null result, in-place routes included, ends with MainActivity started anew. An
     * existing one is finished first when checkMain reports it.
     */
    public static void startActivityNullTomain(Context context, String url) {

        Intent intent = matching(url, context);

        if (intent != null ) {
            context.startActivity(intent);
        }else {
            if (ActivityManager.getActivityManager().checkMain()) {
                ActivityManager.getActivityManager().finishActivity(MainActivity.class);
            }
            context.startActivity(new Intent(context, MainActivity.class));
        }

    }

    /**
     * Returns the built Intent without starting it, or null in the same cases as startActivity.
     */
    public static Intent startService(Context context, String url) {

        Intent intent = matching(url, context);

        if (intent != null ) {
            return intent;
        }
        return null;
    }

    private static Intent matching(String url, Context context) {
        // getUrlData has already rejected an empty route key, so the switch below never sees null.
        CheckUrlData checkUrlData = CheckUrlUtils.getUrlData(url);
        if (checkUrlData == null) {
            return null;
        }
        Intent intent = null;
        LogUrl(checkUrlData);
        switch (checkUrlData.getMatchingUrl()) {
            case "best"://优质推荐列表
                intent = setClass(context, IndexSelectListActivity.class, false, checkUrlData);
                break;
            case "tabbar"://主页
                // When MainActivity is already in the managed stack, the activities are cleared
                // through finishActivityToAll and the tab is switched in place, and no Intent is
                // returned. Otherwise MainActivity is launched with the link's parameters.
                MainActivity mainActivity = (MainActivity) ActivityManager.getActivityManager().getToActivity(MainActivity.class);
                if (mainActivity != null) {
                    ActivityManager.getActivityManager().finishActivityToAll(MainActivity.class);
                    HashMap<String, String> fieldMap = checkUrlData.getFieldMap();
                    // type is read as an integer tab index, so tabbar?type=2 selects fragment 2. A
                    // missing or empty type selects 0.
                    if (ObjectUtils.isEmpty(fieldMap) || ObjectUtils.isEmpty(fieldMap.get("type"))) {
                        mainActivity.selectFragment(0);
                    } else {
                        mainActivity.selectFragment(Integer.parseInt(fieldMap.get("type")));
                    }
                } else {
                    intent = setClass(context, MainActivity.class, false, checkUrlData);
                }
                break;
            case "web"://网页
                intent = setClass(context, WebUrlactivity.class, false, checkUrlData);
                break;
            // No Intent is built, so a cart link opens nothing.
            case "cart"://购物车

                break;
            case "pay_vip"://会员付费
                // true marks routes that require sign-in. Routes passed false open for anyone
                // unless the link carries need_login=1.
                intent = setClass(context, MemberPayActivity.class, true, checkUrlData);
                break;
            case "usercenter"://用户中心
                intent = setClass(context, UserCenterActivity.class, true, checkUrlData);
                break;
            case "coupon"://优惠券
                intent = setClass(context, MyCouponActivity.class, true, checkUrlData);
                break;
            case "integral"://积分
                intent = setClass(context, MyIntegralActivity.class, true, checkUrlData);
                break;
            case "vip"://会员中心
                intent = setClass(context, MemberActivity.class, true, checkUrlData);
                break;
            case "message"://消息
                intent = setClass(context, MessageActivity.class, true, checkUrlData);
                break;
            case "order"://订单
                // A missing or non-numeric type leaves 0, as with order?type=abc.
                // OrderUtils.getOrderClass then picks the screen for that number.
                int orderType = 0;
                HashMap<String, String> fieldMap = checkUrlData.getFieldMap();
                if (ObjectUtils.isNotEmpty(fieldMap)) {
                    try {
                        String typeStr = fieldMap.get("type");
                        if (ObjectUtils.isNotEmpty(typeStr)) {
                            orderType = Integer.parseInt(typeStr);
                        }
                    } catch (Exception e) {
                    }
                }
                intent = setClass(context, OrderUtils.getOrderClass(orderType), true, checkUrlData);
                break;
            case "dynamic"://动态
                intent = setClass(context, CommunityDetailsActivity.class, false, checkUrlData);
                break;
            case "skin"://皮肤
                intent = setClass(context, SkinTestActivity.class, true, checkUrlData);
                break;
            case "invitation"://邀请
                intent = setClass(context, MyInvitationActivity.class, true, checkUrlData);
                break;
            case "shop"://门店
                intent = setClass(context, StoreQueryActivity.class, false, checkUrlData);
                break;
            case "goods"://商品详情
                intent = setClass(context, GoodsActivity.class, false, checkUrlData);
                break;
            case "goods_list"://分类 商品列表
                intent = setClass(context, ClassfySortActivity.class, false, checkUrlData);
                break;
            case "cardpackage"://卡包
                intent = setClass(context, MyPackageActivity.class, true, checkUrlData);
                break;
            case "earning"://收益中心
                intent = setClass(context, MyEarningsActivity.class, true, checkUrlData);
                break;
            case "store_subscribe"://门店预约
                intent = setClass(context, StoreSubscribeActivity.class, true, checkUrlData);
                break;
            case "arrange_detail"://福利础详情
                intent = setClass(context, MySubscribeDetailActivity.class, true, checkUrlData);
                break;
            case "shareapp"://分享应用 记录渠道使用
            {
                // Without query parameters nothing is saved. With them, any absent key is stored
                // as the null the map returns.
                HashMap<String, String> shareFieldMap = checkUrlData.getFieldMap();
                if (shareFieldMap == null) {
                    break;
                }
                String userId = shareFieldMap.get("from_user_id");
                String channel_id = shareFieldMap.get("channel_id");
                String channel_staff_id = shareFieldMap.get("channel_staff_id");
                UserInforSPUtils.putFromUserId(userId);
                UserInforSPUtils.putChannelId(channel_id);
                UserInforSPUtils.putChannelStaffId(channel_staff_id);
                break;
            }

            case "flash_sale"://秒杀列表
                intent = setClass(context, LimitedListActivity.class, false, checkUrlData);
                break;

            case "team"://拼列表
                intent = setClass(context, TeamActivity.class, false, checkUrlData);
                break;

            case "presell"://预售列表
                intent = setClass(context, PresellActivity.class, false, checkUrlData);
                break;

            case "for_new"://新人列表
                intent = setClass(context, ForNewListActivity.class, false, checkUrlData);
                break;

            case "mini"://分享微信小程序，过来的时候不做任何操作，仅仅调用一下分享，拉起微信好友
                ShareUtils shareUtils = new ShareUtils();
                HashMap fieldMapmap = checkUrlData.getFieldMap();
                if (fieldMapmap == null) {
                    break;
                }
                // The mini-program path has the url parameter appended, so url=X gives
                // /pages/index/index?url=X. This route never returns an Intent.
                shareUtils.showShare("微信", (String) fieldMapmap.get("title"),
                        (String) fieldMapmap.get("content"),
                        (String) fieldMapmap.get("url"),
                        "/pages/index/index?url="+(String) fieldMapmap.get("url"),
                        (String) fieldMapmap.get("img_url"),
                        "", 0);
                break;

            case "publishbar":

                // Only a MainActivity context starts the camera permission flow. Any other context
                // falls through with a null Intent.
                if (context instanceof MainActivity){
                    //获取相机权限
                    ((MainActivity) context).getCameraPermission();
                    return null;
                }

                break;

            default:
                // Unknown keys open the web screen with the original, undecoded link. This
                // bypasses setClass, so neither the login check nor the other parameters apply.
                Intent webIntent = new Intent(context, WebUrlactivity.class);
                webIntent.putExtra("url", checkUrlData.getOriginalUrl());
                intent = webIntent;
        }
        return intent;
    }

    /**
     * 拦截需要登录的操作
     */
    private static Intent setClass(Context context, Class cls, boolean intercept, CheckUrlData checkUrlData) {
        Intent intent = null;
        // A null context gives null before the parameters are read.
        if (context == null) {
            return null;
        }
        // need_login=1 forces the login gate for any route. Any other value leaves the route's own
        // intercept flag as passed.
        if (ObjectUtils.isNotEmpty(checkUrlData.getFieldMap())) {
            String need_login = checkUrlData.getFieldMap().get("need_login");
            if (ObjectUtils.isNotEmpty(need_login) && ObjectUtils.equals("1", need_login)) {
                intercept = true;
            }
        }
        if (context != null) {
            if (intercept) {
                // When the gate applies and the user is signed out, LoginUtils is given
                // URL.TYPE_MATCH and the original link, and null is returned, so nothing starts
                // here.
                if (UserInforSPUtils.getUserLogin()) {
                    intent = putIntent(context, cls, checkUrlData.getFieldMap());
                } else {
                    LoginUtils.getLoginUtils().onLogin(URL.TYPE_MATCH, checkUrlData.getOriginalUrl());
                }
            } else {
                intent = putIntent(context, cls, checkUrlData.getFieldMap());
            }
        }
        return intent;
    }

    /**
     * Every query pair becomes a String extra. For example, goods?id=5 gives the extra id with the
     * value "5", so target screens read it as a String.
     */
    private static Intent putIntent(Context context, Class cls, HashMap<String, String> fieldMap) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        if (ObjectUtils.isNotEmpty(fieldMap)) {
            Set keySet = fieldMap.keySet();
            for (Object key : keySet) {
                intent.putExtra((String) key, fieldMap.get(key));
            }
        }
        return intent;
    }


    /**
     * Skipped when Toggles.isCloseCheckUrlLog is set. Otherwise it writes one debug line listing
     * the original link, the parsed link, the key and every parameter.
     */
    private static void LogUrl(CheckUrlData checkUrlData) {
        if (Toggles.isCloseCheckUrlLog) {
            return;
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append("传入地址==" + checkUrlData.getOriginalUrl() + ",解析后地址==" + checkUrlData.getUrl() + ",匹配字段==" + checkUrlData.getMatchingUrl());
        if (checkUrlData.getFieldMap() != null) {
            HashMap<String, String> fieldMap = checkUrlData.getFieldMap();
            for (Map.Entry<String, String> stringStringEntry : fieldMap.entrySet()) {
                buffer.append(",解析参数==key= " + stringStringEntry.getKey() + " and value= " + stringStringEntry.getValue());
            }
        }
        LogUtils.dTag("WebViewAndUrl解析", buffer.toString());
    }

}
