/*
 * Keeps the user's profile, session token, search history, referral channel and assorted UI flags
 * in one SharedPreferences file named cdfs through SPUtils. Each getter and setter pair shares a
 * literal key. Every call fetches the SPUtils instance again, so a value written by one screen is
 * read back by any other, with no copy held here. Getters without an explicit default fall back to
 * the SPUtils defaults, such as -1 for int and long and false for boolean.
 */
package com.cm.shop.utils;

import com.blankj.utilcode.util.SPUtils;
import com.cm.shop.constants.UCS;

public class UserInforSPUtils {

    private static SPUtils getInstance() {
        return SPUtils.getInstance("cdfs");
    }

    public static void putChangeFormalType(int type) {
        SPUtils.getInstance("cdfs").put("changeformaltype", type);
    } //当前是否切换了域名


    public static int getChangeFormalType() {
        // Returns 1 until some value has been stored.
        return SPUtils.getInstance("cdfs").getInt("changeformaltype", 1);
    } //当前是否切换了域名

    public static void putApiUrl(String api_url) {
        SPUtils.getInstance("cdfs").put(UCS.API_URL, api_url);
    }

    public static String getApiUrl() {
        // Returns the fixed default address until a URL is stored under UCS.API_URL.
        return SPUtils.getInstance("cdfs").getString(UCS.API_URL, "http://203.0.113.10:8084/");
    }


    public static void putUserLogin(boolean is_login) {
        SPUtils.getInstance("cdfs").put("user_login", is_login);
    } //保存是否登录

    public static boolean getUserLogin() {
        // Defaults to false, so a fresh install counts as signed out.
        return SPUtils.getInstance("cdfs").getBoolean("user_login", false);
    }//保存是否登录

    public static void putAppVersionName(String version_name) {
        SPUtils.getInstance("cdfs").put("version_name", version_name);
    } //记录当前版本信息

    public static String getAppVersionName() {
        return SPUtils.getInstance("cdfs").getString("version_name");
    }//记录当前版本信息


    /**
     * Stores the raw token for the socket connection and a Bearer-prefixed copy for HTTP headers.
     * For a token abc, Authorization_Wbsocket holds abc and Authorization holds Bearer abc.
     */
    public static void putAuthorization(String authorization) {

        SPUtils.getInstance("cdfs").put("Authorization_Wbsocket", authorization);


        SPUtils.getInstance("cdfs").put("Authorization", "Bearer " + authorization);
    }

    public static String getAuthorization() {
        // Returns the prefixed form written by putAuthorization, not the raw token.
        return SPUtils.getInstance("cdfs").getString("Authorization");
    }

    //保存用户头像
    public static void putHeadPic(String head_pic) {
        SPUtils.getInstance("cdfs").put("head_pic", head_pic);
    }

    public static String getHeaPic() {
        return SPUtils.getInstance("cdfs").getString("head_pic");
    }

    //保存用户名
    public static void putUserName(String username) {
        SPUtils.getInstance("cdfs").put("username", username);
    }

    public static String getUserName() {
        return SPUtils.getInstance("cdfs").getString("username");
    }

    //保存昵称
    public static void putNickName(String nickname) {
        SPUtils.getInstance("cdfs").put("nickname", nickname);
    }

    public static String getNickName() {
        return SPUtils.getInstance("cdfs").getString("nickname");
    }


    //保存Authorization 过期时间
    public static void putAuthorizationExp(long time) {
        SPUtils.getInstance("cdfs").put("authorizationExp", time);
    }


    public static long getAuthorizationExp() {
        // No default is passed, so an expiry that was never set reads as -1.
        return SPUtils.getInstance("cdfs").getLong("authorizationExp");
    }


    //个推Id 信息
    public static void putPushId(String push_id) {
        SPUtils.getInstance("cdfs").put("push_id", push_id);
    }

    public static String getPushId() {
        return SPUtils.getInstance("cdfs").getString("push_id");
    }


    //userID 信息
    public static void putUserId(int userId) {
        SPUtils.getInstance("cdfs").put("user_id", userId);
    }

    public static int getUserId() {
        // A user id that was never set reads as -1.
        return SPUtils.getInstance("cdfs").getInt("user_id");
    }


    public static void putHasConsum(int has_consum) {
        SPUtils.getInstance("cdfs").put("has_consum", has_consum);
    }


    public static void putSpecialStyle(int specialStyle) {
        SPUtils.getInstance("cdfs").put("special_style", specialStyle);
    }


    public static int getSpecialStyle() {
        // -1 means no special style has been stored.
        return SPUtils.getInstance("cdfs").getInt("special_style", -1);
    }

    public static int getHasConsum() {
        // Defaults to 0 when nothing has been saved.
        return SPUtils.getInstance("cdfs").getInt("has_consum", 0);
    }

    //1:男 2：女 0：未知
    public static void putUserSex(int sex) {
        SPUtils.getInstance("cdfs").put("sex", sex);
    }

    public static int getUserSex() {
        // An unset value reads as 0, the unknown value named in the comment above.
        return SPUtils.getInstance("cdfs").getInt("sex", 0);
    }

    public static void putUserVip(int vip) {
        SPUtils.getInstance("cdfs").put("vip", vip);
    }

    /**
     * The flag only selects this overload. It returns the stored vip level, defaulting to 0.
     */
    public static int getUserVip(boolean test) {
        return SPUtils.getInstance("cdfs").getInt("vip", 0);
    }

    /**
     * Returns 1 without reading the store, so callers of this overload see the same value whatever
     * putUserVip saved.
     */
    public static int getUserVip() {
        return 1;
    }




    //最近搜索Json
    public static void putRecentSearchJson(String recent_search_json) {
        SPUtils.getInstance("cdfs").put("recent_search_json", recent_search_json);
    }


    public static String getRecentSearchJson() {
        return SPUtils.getInstance("cdfs").getString("recent_search_json");
    }


    //最近标签搜索Json
    public static void putRecentTagSearchJson(String recent_tag_search_json) {
        SPUtils.getInstance("cdfs").put("recent_tag_search_json", recent_tag_search_json);
    }


    public static String getRecentTagSearchJson() {
        return SPUtils.getInstance("cdfs").getString("recent_tag_search_json");
    }



    //拼团详情ID
    public static void putOrderId(String order_id) {
        SPUtils.getInstance("cdfs").put("order_id", order_id);
    }


    public static String getOrderId() {
        return SPUtils.getInstance("cdfs").getString("order_id");
    }

    //拼团订单类型,2是拼团详情，1是普通订单
    public static void putOrderType(int type) {
        SPUtils.getInstance("cdfs").put("order_type", type);
    }


    public static int getOrderType() {
        // An unset value reads as -1, which matches neither 1 nor 2 from the comment above.
        return SPUtils.getInstance("cdfs").getInt("order_type");
    }


    //适配是否使用旧版底部导航,1是新的，0是老的
    public static void putNavigationSelectAdapterNum(int type) {
        SPUtils.getInstance("cdfs").put("navigationselectadapternum", type);
    }

    public static int getNavigationSelectAdapterNum() {
        // Defaults to 1, the new navigation, when nothing has been stored.
        return SPUtils.getInstance("cdfs").getInt("navigationselectadapternum", 1);
    }


    //是否是老用户，1是老的用户，0是新用户
    public static void putIsNew(int type) {
        SPUtils.getInstance("cdfs").put("is_new", type);
    }

    public static int getIsNew() {
        // Defaults to 1, which the comment above calls an old user, so an install with no stored
        // value counts as old.
        return SPUtils.getInstance("cdfs").getInt("is_new", 1);
    }


    /**
     * These three channel values are written by the shareapp route in MatchingUrlUtils, taken
     * straight from the link's query string.
     */
    public static void putFromUserId(String from_user_id) {
        SPUtils.getInstance("cdfs").put("from_user_id", from_user_id);

    }

    public static void putChannelId(String channel_id) {
        SPUtils.getInstance("cdfs").put("channel_id", channel_id);

    }

    public static void putChannelStaffId(String channel_staff_id) {
        SPUtils.getInstance("cdfs").put("channel_staff_id", channel_staff_id);

    }


    public static String getFromUserId() {
        return SPUtils.getInstance("cdfs").getString("from_user_id");

    }

    public static String getChannelId() {
        return SPUtils.getInstance("cdfs").getString("channel_id");

    }

    public static String getChannelStaffId() {
        return SPUtils.getInstance("cdfs").getString("channel_staff_id");

    }


    public static void putArrangeId(String ArrangeId) {
        SPUtils.getInstance("cdfs").put("arrange_id", ArrangeId);
    }


    public static String getArrangeId() {
        return SPUtils.getInstance("cdfs").getString("arrange_id");
    }


    //拼团对应的OrderSN
    public static void putOrderSn(String order_sn) {
        SPUtils.getInstance("cdfs").put("order_sn", order_sn);
    }

    public static String getOrderSn() {
        return SPUtils.getInstance("cdfs").getString("order_sn");
    }

    public static void putShowPresellHint(boolean isShow) {
        SPUtils.getInstance("cdfs").put("show_presell_hint", isShow);

    }

    public static boolean getShowPresellHint() {
        // Defaults to true, so the hint keeps showing until false is stored.
        return SPUtils.getInstance("cdfs").getBoolean("show_presell_hint", true);

    }


    public static void putShowPrivacy(boolean isShow) {
        SPUtils.getInstance("cdfs").put("show_privacy_hint", isShow);

    }

    public static boolean getShowPrivacy() {
        // Defaults to true, so the privacy hint shows until false has been saved.
        return SPUtils.getInstance("cdfs").getBoolean("show_privacy_hint", true);

    }


}
