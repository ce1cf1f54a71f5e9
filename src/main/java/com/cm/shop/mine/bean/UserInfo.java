/*
 * Holds the logged-in user's profile as plain fields. LoginTransitActivity reads it right after
 * login. has_consum goes to UserInforSPUtils.putHasConsum. user_id, sex, head_pic, username and
 * is_vip go to LoginUtils.saveLoginState, with is_vip turned into 1 or 0. Counts and money are
 * kept as strings, and user_channel is a nested object that may be absent.
 */
package com.cm.shop.mine.bean;

/**
 * Response of auth/user/me: the logged-in user's profile, copied into UserInforSPUtils after each
 * fetch and shown in the mine tab header.
 */
public class UserInfo {
    /**
     * Reads 0 when unset; passed to saveLoginState as the logged-in user's id.
     */
    private int user_id;
    private String username;
    private String head_pic;
    /**
     * An int code, passed to saveLoginState unchanged.
     */
    private int sex;
    /**
     * True while the user is a VIP member.
     */
    private boolean is_vip;
    /**
     * VIP expiry date as shown, e.g. "2021-12-31".
     */
    private String vip_date_time;
    /**
     * Money saved by the membership, shown after "¥".
     */
    private String discount_amount;
    /**
     * Whether the user has bought anything (1) or not (0).
     */
    private int has_consum;
    /**
     * Count of collected goods, shown as text.
     */
    private String collect_sum;
    /**
     * Count of viewed goods (footprint), shown as text.
     */
    private String visit_sum;
    /**
     * Points the user can spend, shown as text.
     */
    private String pay_points;
    /**
     * The channel the user belongs to; null for none.
     */
    private UserChannelBean user_channel;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Named isIs_vip after the boolean getter convention for is_vip. LoginTransitActivity maps
     * true to 1 and false to 0 for saveLoginState.
     */
    public boolean isIs_vip() {
        return is_vip;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public String getVip_date_time() {
        return vip_date_time;
    }

    public void setVip_date_time(String vip_date_time) {
        this.vip_date_time = vip_date_time;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    /**
     * An unset value reads 0, the same as no purchase.
     */
    public int getHas_consum() {
        return has_consum;
    }

    public void setHas_consum(int has_consum) {
        this.has_consum = has_consum;
    }

    public String getCollect_sum() {
        return collect_sum;
    }

    public void setCollect_sum(String collect_sum) {
        this.collect_sum = collect_sum;
    }

    public String getVisit_sum() {
        return visit_sum;
    }

    public void setVisit_sum(String visit_sum) {
        this.visit_sum = visit_sum;
    }

    public String getPay_points() {
        return pay_points;
    }

    public void setPay_points(String pay_points) {
        this.pay_points = pay_points;
    }

    /**
     * Null when the user has no channel, so call getSpecial_style only after a null check.
     */
    public UserChannelBean getUser_channel() {
        return user_channel;
    }

    public void setUser_channel(UserChannelBean user_channel) {
        this.user_channel = user_channel;
    }

    /**
     * The user's channel; special_style 2 picks the alternate mine header.
     */
    public static class UserChannelBean {
        /**
         * Reads 0 when unset, and 0 is not 2, so the alternate header is not picked.
         */
        private int special_style;

        public int getSpecial_style() {
            return special_style;
        }

        public void setSpecial_style(int special_style) {
            this.special_style = special_style;
        }
    }
}
