/*
 * String and integer constants that name link destinations. The five TYPE_ codes run from 1 to 5,
 * DEFAULT is -1, and each string key is a short lowercase word, sometimes with underscores, such
 * as "goods" or "team_detail".
 */
package com.cm.shop.utils.urlanalysis;

public class URL {

    /**
     * TYPE_MINE is 1 and the other TYPE_ codes follow in steps of one. A new code should take 6 so
     * that no two codes share a value.
     */
    public static final int TYPE_MINE = 1;
    public static final int TYPE_WX_BIND = 2;//微信绑定
    public static final int TYPE_MATCH = 3;//种子选手
    public static final int TYPE_SKIN_TEST = 4;//皮肤检测
    public static final int TYPE_GIFT = 5;//领取免单礼品


    /**
     * At -1, DEFAULT lies outside the 1 to 5 range of the TYPE_ codes, so it cannot be mistaken
     * for any of them.
     */
    public static final int DEFAULT = -1;

    public static final String FOR_NEW = "for_new";//新人专享
    public static final String PRESELL = "presell";//预售
    public static final String LIMITEDLIST = "flash_sale";//限时抢购
    public static final String COUPON = "coupon";//优惠券
    public static final String VIP = "vip";//会员中心
    public static final String SHARE_APP = "shareapp";//分享app
    public static final String TABBAR = "tabbar";//首页切换
    public static final String INTEGRAL = "integral";//积分中心
    public static final String GOODS = "goods";//商品详情
    public static final String SHOP = "shop";//商品详情
    public static final String ORDER = "order";//订单详情
    public static final String ARRANGE_DETAIL = "arrange_detail";//内部订单详情
    public static final String MESSAGE = "message";//消息详情
    public static final String CARD_PACKAGE = "cardpackage";//礼品包

    public static final String DYNAMIC = "dynamic";//动态

    //我的小程序
    public static final String MINI = "mini";

    public static final String TEAM = "team";//我的团队
    public static final String EARNING = "earning";//我的收益

    public static final String CART = "cart";//购物车
    public static final String SKIN = "skin";//皮肤检测

    public static final String USER_CENTER = "usercenter";//我的
    public static final String BEST = "best";//品牌精选
    public static final String GOODS_LIST = "goods_list";//商品列表

    /**
     * The string keys are compared as exact lowercase text, so a new key must not repeat any value
     * already listed here.
     */
    public static final String WEB = "web";//跳转到H5页面
    public static final String INVITATION = "invitation";//跳转到签到页面
    public static final String PUBLISH_BAR = "publishbar";//跳转到发布动态界面
    public static final String PAY_VIP = "pay_vip";//跳转到开通/续费vip
    public static final String STORE_SUBSCRIBE = "store_subscribe";//服务-扫码预约
    public static final String TEAM_DETAIL = "team_detail";//团队详情
}
