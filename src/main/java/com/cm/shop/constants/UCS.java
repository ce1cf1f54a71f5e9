/*
 * Gathers the app's shared constants: string key names, int codes for promotion, payment-result
 * and payment kinds, a few message texts, and server addresses. The base and socket addresses are
 * chosen from Toggles.isRelease once, when UCS is first initialized, so flipping the toggle
 * afterwards leaves them as they were. Most members are static final; the ones that are not (the
 * addresses, API_VERSION, API_URL, WX_SHARE_RELEASE, IS_PAY_GIFT, TOKEN_EXPIRED_TIME) can be
 * reassigned at runtime, and every reader sees the new value because they all share the one static
 * field.
 */
package com.cm.shop.constants;

/**
 * 静态常量类
 * UCS uniform constants
 */

public class UCS {
    /**
     * Each static final String or int set from a literal here is a compile-time constant that
     * javac copies into the classes using it, so changing one also needs those classes rebuilt;
     * the non-final fields are read from UCS on every use instead.
     */
    public static final String SP_NAME = "cdfs";
    // 根据Toggles.isRelease选择正式或测试环境
    public static String BASE_URL = Toggles.isRelease ?
            "https://pro.api.store.example/" : "https://test.api.store.example/";
    /**
     * Like BASE_URL above, evaluated once during UCS's static initialization from
     * Toggles.isRelease: true picks the production socket endpoint and false the test one; being
     * non-final it can still be reassigned later.
     */
    public static String SOCKET_URL = Toggles.isRelease ?
            "wss://pro.api.store.example/ws" : "wss://test.api.store.example/ws";
    /**
     * Unlike the two addresses above, this image host does not depend on Toggles.isRelease, so
     * release and test builds use the same host.
     */
    public static String BASE_IMAGE_URL = "https://img.store.example/";//增值图片服务域名
    /**
     * Unlike BASE_IMAGE_URL this is a complete image address, not a host prefix, so nothing has to
     * be appended to it.
     */
    public static final String SHARE_IMAGE_URL = "https://img.store.example/public/upload/goods/2019/08-28/8eb856d112c7a3c7c9c6348206f43edc.png";//分享是封面图片
    /**
     * Ends with skin_test_id= and no value, so the id is appended directly: appending 42 gives an
     * address ending in skin_test_id=42.
     */
    public static final String USER_SKINTEST = "https://www.store.example/api/SkinTesting/historyDetail?skin_test_id=";
    public static final String USER_DOWNLOAD = "https://www.store.example/public/images/app_download.png";

    /**
     * Not final, so it is not copied into callers; a reassignment at runtime is seen by every
     * later read.
     */
    public static String API_VERSION = "v3_3_0";
    public static final String VERSION = "DFO-VERSION";//Api绑定版本号

    public static String API_URL = "api_url";
    /**
     * A value, not a key like PER_PAGE and PAGE below: the default count of 20 items per page.
     */
    public static final int DEF_PER_PAGE = 20;

    //官方开放平台WebApp
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * Non-final, so unlike the app id above it this switch can be changed at runtime.
     */
    public static boolean WX_SHARE_RELEASE = true;//微信分享开关

    /**
     * These three are user-facing message texts, not keys: server error, network error and
     * connection timed out.
     */
    public static final String SOCKETERROR = "服务器异常";
    public static final String NETERROR = "网络异常";
    public static final String TIMEOUT = "连接超时";

    /**
     * From here each String is a key name. String matching is case-sensitive, so each value must
     * keep its exact text and case; for example Authorization, Fragment and Default are
     * capitalized while most keys are lower snake case.
     */
    public static final String ADMIN_USER_ID = "admin_user_id";
    public static final String USER_ID = "user_id";
    public static final String TOKEN = "token";
    public static final String USER_NAME = "username";
    public static final String BRAND_ID = "brand_id";//品牌id
    public static final String PER_PAGE = "per_page";//每页数量
    public static final String PAGE = "page";//页数
    public static final String TYPE = "type";//收藏类型
    public static final String USER_ADDRESS = "userAddress";
    public static final String USER_PHONE = "userPhone";
    public static final String USER_INFORMATION = "userInformation";

    public static final String IS_GIFT = "is_gift";//是否积分赠品   0：否，1：是
    public static final String USER_COUPON_ID = "user_coupon_id";//优惠券id
    public static final String GOODS_NUM = "goods_num";//购买数量
    public static final String GOODS_TYPE = "goods_type";//商品类型：0：正常商品，1：（分销）大礼包
    public static final String USER_NOTE = "user_note";//订单留言
    public static final String PUSH_ID = "push_id";//个推推送唯一标识id
    public static final String CAT_ID = "cat_id";//商品分类id,0：顶层分类
    public static final String BUY_TYPE = "buy_type";//立即购买BUY_NOW 还是加入购物车ADD_CART
    public static final String TU_ID = "tu_id";//预约体验id
    public static final String TYPE_ID = "type_id";//二级分类
    public static final String MADE_IN_ID = "made_in_id";//0:国产 1:进口
    public static final String START_PRICE = "start_price";//开始价格
    public static final String END_PRICE = "end_price";//结束价格
    public static final String MOBILE_KEY = "mobile_key";//手机加密参数{uniqueID:,key,version}
    public static final String GOODS_ID = "goods_id";//商品ID（优惠商品 拼团商品）
    public static final String HAS_CONSUM = "has_consum";//未使用    1：全部，2：已过期，3：已使用
    public static final String STATUS = "status";//1：立即领取，2：已领取，3：已失效
    public static final String COUPON_ID = "coupon_id";//优惠券ID
    public static final String INTEGRAL = "integral";//预计可获得积分
    public static final String COMMENT = "comment";
    public static final String GIFT_ID = "gift_id";//赠品Id
    public static final String SOURCE = "source";//1:普通列表，2:积分兑换，3:百科资料，4:个人积分记录
    public static final String ITEM_ID = "item_id";
    public static final String SOURCE_TYPE = "source_type";//类型
    public static final String NAME = "name";//修改信息
    public static final String PAY_POINTS = "pay_points";//消费积分支付
    public static final String MONTH = "month";//月
    public static final String TAG_ID = "tag_id";//标签ID
    public static final String IS_INTEGRAL = "is_integral";//赠品拼商品
    public static final String GOODS_NAME = "goods_name";//商品名称
    public static final String CARD_ID = "card_id";//微卡Id
    public static final String CARD_TYPE = "card_type";//1:认证支付，2:非认证支付
    public static final String QR_CODE = "qr_code";//扫码得到的内容
    public static final String TEAM_ID = "team_id";//拼团商品Id
    public static final String FOUND_ID = "found_id";//开团ID
    public static final String HEADIMGURL = "headimgurl";//头像网络地址
    public static final String OPENID = "openid";//微信唯一标识
    public static final String UNIONID = "unionid";//unionid
    public static final String CODE = "code";//code
    public static final String DY_ID = "dy_id";//种草ID
    public static final String CONTENT = "content";//动态内容 最多7字
    public static final String DYNAMIC_VIDEO = "dynamic_video";//短视频ID
    public static final String DYNAMIC_IMG = "dynamic_img";//动态图片 最多9张以逗号分开
    public static final String DY_TO_ID = "dy_to_id";
    public static final String DY_TO_USER_ID = "dy_to_user_id";
    public static final String GOODS_PRICE = "goods_price";//商品价格
    public static final String IS_ANONYMOUS = "is_anonymous";//是否匿名   1:是，0:否
    /**
     * IMG_URL, IMG, IMGS and IMAGE further down share the description "image" but are four
     * different key texts, so swapping one for another yields a different key.
     */
    public static final String IMG_URL = "img_url";//图片
    public static final String IMG = "img";//图片
    public static final String IMGS = "imgs";//图片
    public static final String MSG_TYPE = "msg_type";//0：系统消息，1:销售动态消息
    public static final String LAST_COMMENT_ID = "last_comment_id";//最后一条消息id
    public static final String REASON = "reason";
    public static final String NICK_NAME = "nick_name";//昵称
    public static final String DELETE = "delete";//移入回收站 是否物理删除（1=是 0=否）
    public static final String REC_ID = "rec_id";//购物车id
    public static final String COUPON_CODE = "coupon_code";//优惠码
    public static final String CLERK_ID = "clerk_id";//引导员id
    public static final String CLERK_CODE = "clerk_code";//引导员code
    public static final String ADD_TIME = "add_time";//预约到店时间
    public static final String CHANNEL_STAFF_ID = "channel_staff_id";
    public static final String CHANNEL_ID = "channel_id";
    public static final String CONSIGNEE = "consignee";
    public static final String ACT = "act";
    public static final String USER_LOGIN = "user_login";
    public static final String ORDER_ID = "order_id";//订单ID
    public static final String ORDER_TYPE = "order_type";//订单类型 0:商城；1:美容院商城；5:后台预约；9:自定义
    public static final String EXPRESS_NUMBER = "express_number";
    public static final String STATE = "state";
    public static final String AUTHORIZATION = "Authorization";
    public static final String AUTHORIZATION_WBSOCKET = "Authorization_Wbsocket"; // wbsocket登陆
    public static final String DATA = "data";
    public static final String OAUTH = "oauth";
    public static final String OAUTH_CHILD = "oauth_child";
    public static final String IMAGE = "image";
    public static final String PAY_TYPE = "pay_type";
    public static final String SORT = "sort";
    public static final String ORDER_BY = "order_by"; //asc desc默认不选
    public static final String SEARCH_TYPE = "search_type";//0：文字  1：图片 2：话题
    public static final String SEARCH_CONTENT = "search_content";//搜索文本
    public static final String SHOP_ID = "shop_id";//店铺ID
    public static final String VIP = "vip";//是否VIP
    public static final String CHANGEFORMALTYPE = "changeformaltype";//更换手机号
    public static final String MULTREQUESTS = "MultRequests";//多请求
    public static final String AUTHORIZATION_EXP = "authorizationExp";//验签过期时间
    public static final String NEED_LOGIN = "need_login";
    public static final String IS_SHOW_PAGE = "is_show_page";//是否显示标题栏
    public static final String FRAGMENT = "Fragment";//打开首页Intent
    public static final String INDEX_FRAGMENT = "index_fragment";
    public static final String CLASSFY_FRAGMENT = "classfy_fragment";
    public static final String COMMUNITY_FRAGMENT = "community_fragment";
    public static final String MINE_FRAGMENT = "mine_fragment";
    public static final String VIPCENTER_FRAGMENT = "vipcenter_fragment";
    public static final String SHOPPINGBAGS_FRAGMENT = "shoppingbags_fragment";
    public static final String SHOW_PRIVACY_HINT = "show_privacy_hint";//是否自动显示隐私政策
    public static final String SHOW_PRESELL_HINT = "show_presell_hint";//是否自动显示预售协议
    public static final String VALIDATE_CODE = "validate_code";
    public static final String MOBILE = "mobile";//手机号
    public static final String CAPTCHA_CODE = "captcha_code";//验证码
    public static final String ANDROID = "android";
    /**
     * Hyphenated and capitalized, unlike the underscore keys around it; the text must stay exactly
     * as written.
     */
    public static final String MOBILE_VERSION = "Mobile-Version";
    public static final String RECENT_SEARCH_JSON = "recent_search_json";//最近搜索(社区)
    public static final String MODULE = "module";//模块
    public static final String CAN_USE_CONDITION = "can_use_condition";//不可使用的优惠券 0:可使用 !0:不可使用
    public static final String PRE_SELL_ID = "pre_sell_id";//预售商品ID
    public static final String KEYWORDS = "keywords";//搜索关键词
    public static final String URL = "url";//WebView
    public static final String ATTR = "attr";
    public static final String SPEC = "spec";
    public static final String IS_DEFAULT = "is_default";
    public static final String SHOP_NAME = "shop_name";//店名
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String DISTRICT = "district";
    public static final String MODELS = "models";
    public static final String HEAD_PIC = "head_pic";
    public static final String DESCRIBE = "describe";
    public static final String SERVICE_ID = "service_id";
    public static final String SERVICE_TIME_ID = "service_time_id";
    public static final String CITY_NAME = "city_name";//城市
    public static final String EMPLOYEE_CODE = "employee_code";//推荐人代码
    public static final String LEVEL = "level";//等级：1以上的数字，数字越大等级越高
    public static final String VERSION_NAME = "version_name";//APP版本名称
    public static final String AUTHCODE = "authcode";
    public static final String SEX = "sex";
    public static final String PARENT_ID = "parent_id";
    public static final String RP_ID = "rp_id";//奖励金黑名单反馈
    public static final String IS_RECEIVE = "is_receive";//领取状态 0:未领取 1:已领取
    public static final String ARRANGE_ID = "arrange_id";//活动ID
    public static final String ARRANGE_TYPE = "arrange_type";//报名状态 1:报名 0:取消报名
    public static final String RECENT_TAG_SEARCH_JSON = "recent_tag_search_json";//最近搜索(动态标签)
    public static final String FROM_USER_ID = "from_user_id";//赠品拼商品团长用户ID(FromUserId)
    public static final String SPECIAL_STYLE = "special_style";//专业皮肤 1:警报提示
    public static final String IS_HIDE_ORDER = "is_hide_order";//是否隐藏已成功进入购物车的订单ID
    public static final String IS_SELECT = "is_select";//控制购物车多选 0未勾选 1勾选
    public static final String JOIN_TYPE = "join_type";//商品进入方式：1、专属商品活动，2、团报活动，3、app赠品
    /**
     * The only join type given a named int here: a value for the JOIN_TYPE key above, matching
     * entry 1 in that key's comment.
     */
    public static final int JOIN_TYPE_EXCLUSIVEGOODSACTIVITY = 1;
    //订单结算 返回商品活动促销方式:0、正常，1、限时抢购，2、新人礼包，4、商城预售
    public static final int GOODS_PROM_TYPE_SETTLEMENT = 0;//普通
    /**
     * The named promotion codes are 0, 1, 2, 4 and 6, so a code of 3 or 5 matches none of these
     * constants.
     */
    public static final int GOODS_PROM_TYPE_LIMITEDTIME = 1;//限时抢购    倒计时
    public static final int GOODS_PROM_TYPE_FORNEW = 2;//新人礼包
    public static final int GOODS_PROM_TYPE_PRESELL = 4;//商城预售
    public static final int GOODS_PROM_TYPE_TEAM = 6;//拼团 去掉倒计时，前面加一个拼团标签(肤质色号底下按钮即可，不用在图片上加标签)
    public static final String SCENE = "scene";//场景 0:订单结算,1:结算中心
    public static final String DYNAMIC_TITLE = "dynamic_title";//种草标题
    /**
     * Camel-case text isUpPay, unlike the snake-case keys around it; its exact case matters
     * wherever it is matched.
     */
    public static final String IS_UP_PAY = "isUpPay";//是否上传支付
    public static final String IS_NEW = "is_new";//是否首次认证(赠品活动)
    public static final String PAY_RESULT = "pay_result";//支付结果 0:支付成功,1:VIP会员兑换微卡,2:积分兑换商品,3:购买VIP
    /**
     * The four PAYRESULT codes, 0 to 3, are values for the PAY_RESULT key and match the four
     * outcomes in that key's comment, in the same order.
     */
    public static final int PAYRESULT_ORDER = 0;
    public static final int PAYRESULT_VIPEXCHANGE = 1;
    public static final int PAYRESULT_INTEGRAL = 2;
    public static final int PAYRESULT_BUY_VIP = 3;
    public static final String LABELS = "labels";//标签
    public static final String PROCESS_ID = "process_id";//商品添加者流程 ID
    public static final String UNIQUE_ID = "unique_id";//后台预约种草手机唯一表示
    public static final String FIRST_GIFT = "first_gift";//组装购物车是否首单赠品
    public static final String NAVIGATION_SELECT_ADAPTER_NUM = "navigationselectadapternum";//仅用于标识导航底部对应的Adapter标识，和消息推送有关。

    public static final String ISSUCCESS = "issuccess";

    //私信
    public static final String MSG = "msg";
    public static final String CONNECT = "connect";//聊天内容
    public static final String DATE_TIME = "date_time";//星期

    public static final String HANDLE = "handle";//要处理的操作（1、新增订单，2、更新订单，3、晚上异常订单队列，4、晚上所有订单队列，5、修改微卡余额，6、修改跟踪状态）
    public static final String FOCUS_STATUS = "focus_status";//关注状态
    public static final String LIKE_STATUS = "like_status";//点赞状态

    /**
     * LAST_REPLY_ID and LAST_COMMENT_ID above have the same description but different key texts.
     */
    public static final String LAST_REPLY_ID = "last_reply_id";//最后一条消息id

    public static final String BUNDLE = "bundle";

    /**
     * The block from ACTION to TITLE is sorted by constant name, so a new key fits at its sorted
     * place. Several of its values keep capitals (Activity, cdKeyId, Default, Original_img) that
     * must stay exactly as written.
     */
    public static final String ACTION = "action";
    public static final String ACTIVITY = "Activity";
    public static final String AC_ID = "ac_id";
    public static final String AC_STATUS = "ac_status";
    public static final String ADDRESS = "address";
    public static final String ADDRESS_ID = "address_id";
    public static final String CART_ID = "cart_id";
    public static final String CART_IDS = "cart_ids";
    public static final String CDKEYID = "cdKeyId";
    public static final String COMMENT_TYPE = "comment_type";
    public static final String DEFAULT = "Default";
    public static final String DYNAMIC_CONTENT = "dynamic_content";
    public static final String EXCHANGE_CODE = "exchange_code";
    public static final String GET_TYPE = "get_type";
    public static final String ID = "id";
    public static final String IS_EDIT_ADDRESS = "is_edit_address";
    public static final String MAIN_ID = "main_id";
    /**
     * The text nickname here and nick_name in NICK_NAME above are two different keys; the right
     * one is whichever matches the name being read or written.
     */
    public static final String NICKNAME = "nickname";
    public static final String ORIGINAL_IMG = "Original_img";
    public static final String PAGE_LOAD_TIME = "page_load_time";
    public static final String PAGE_STAY_TIME = "page_stay_time";
    public static final String POSITION = "position";
    public static final String REAL_NAME = "real_name";
    public static final String SEARCH = "search";
    public static final String SELF_NUM = "self_num";
    public static final String SIZE = "size";
    public static final String SORT_ASC = "sort_asc";
    public static final String TITLE = "title";

    /**
     * Mutable global flag, false until set; every class reads the one shared static field, so a
     * change made anywhere is seen everywhere.
     */
    public static boolean IS_PAY_GIFT = false;//是否支付赠品
    public final static String DATE = "date";
    public final static String YEAR = "year";
    public final static String DAY = "day";

    public static final String ORDER_SN = "order_sn";
    /**
     * 60 * 60L evaluates to 3600 as a long, since the L suffix makes the multiplication long;
     * being non-final the field can be reassigned at runtime.
     */
    public static long TOKEN_EXPIRED_TIME = 60 * 60L;

    //Pay
    public static final int PAY_ALI_VIP = 0;
    /**
     * Payment codes do not follow name order: PAY_ALI_VIP is 0, PAY_ALI is 1, PAY_WX_VIP is 2 and
     * PAY_WX is 3. Across all sixteen, 0 through 15, each value appears exactly once, so a code
     * names exactly one payment kind.
     */
    public static final int PAY_WX_VIP = 2;
    public static final int PAY_ALI = 1;
    public static final int PAY_WX = 3;
    public static final int PAY_UP = 4;
    public static final int PAY_EXCHANGE_ALI = 5;
    public static final int PAY_EXCHANGE_WX = 6;
    public static final int PAY_TEAM_ALI = 7;//拼团
    public static final int PAY_TEAM_UP = 8;
    public static final int PAY_TEAM_WX = 9;
    /**
     * The team and presell groups both have ALI, WX and UP variants in different orders: team runs
     * ALI 7, UP 8, WX 9, while presell runs ALI, WX, UP.
     */
    public static final int PAY_PRESELL_ONE_ALI = 10;//预售首付
    public static final int PAY_PRESELL_ONE_WX = 11;
    public static final int PAY_PRESELL_ONE_UP = 12;
    /**
     * The balance codes 13 to 15 follow the first-payment codes 10 to 12 in the same ALI, WX, UP
     * order, so each balance code is its first-payment code plus 3; for example PAY_PRESELL_ONE_WX
     * 11 plus 3 gives PAY_PRESELL_TWO_WX 14.
     */
    public static final int PAY_PRESELL_TWO_ALI = 13;//预售尾款
    public static final int PAY_PRESELL_TWO_WX = 14;
    public static final int PAY_PRESELL_TWO_UP = 15;

}
