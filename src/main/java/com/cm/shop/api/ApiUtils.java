package com.cm.shop.api;

import android.content.Context;
import android.os.Build;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cm.shop.aliPay.AliPayBean;
import com.cm.shop.aliPay.AliPayOrderBean;
import com.cm.shop.classfy.bean.ClassfyBean;
import com.cm.shop.classfy.bean.ClassfyBrandBean;
import com.cm.shop.classfy.bean.ClassfySortBean;
import com.cm.shop.community.bean.CommunityBean;
import com.cm.shop.community.bean.CommunityDetailBean;
import com.cm.shop.community.bean.DailyPushBean;
import com.cm.shop.community.bean.DynamicMainBean;
import com.cm.shop.community.bean.DynamicTagsBean;
import com.cm.shop.community.bean.GaodeBean;
import com.cm.shop.community.bean.GuessYouLikeBean;
import com.cm.shop.community.bean.SearchBean;
import com.cm.shop.community.bean.SelectTagsSearchBean;
import com.cm.shop.constants.UCS;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.api.DesUtils;
import com.cm.shop.framwork.api.RequestUtils;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.baseinterface.DownloadListener;
import com.cm.shop.goods.bean.ChannelGoodsPriceBean;
import com.cm.shop.goods.bean.CollectionStatusBean;
import com.cm.shop.goods.bean.DefaultAddressBean;
import com.cm.shop.goods.bean.GoodsCommentImageBean;
import com.cm.shop.goods.bean.GoodsIBean;
import com.cm.shop.goods.bean.IntegralGoodsBean;
import com.cm.shop.goods.bean.IntegralGoodsDetailBean;
import com.cm.shop.goods.bean.IntegralGoodsExchangeBean;
import com.cm.shop.index.bean.ArrangeServiceBean;
import com.cm.shop.index.bean.CityByServiceBean;
import com.cm.shop.index.bean.ForNewBean;
import com.cm.shop.index.bean.IndexAlertBean;
import com.cm.shop.index.bean.IndexBean;
import com.cm.shop.index.bean.IndexSelectListBean;
import com.cm.shop.index.bean.PushConfigBean;
import com.cm.shop.index.bean.RecommendListBean;
import com.cm.shop.index.bean.SelectServiceBean;
import com.cm.shop.index.bean.ShopByCityAndServiceBean;
import com.cm.shop.index.bean.ShopDetailBean;
import com.cm.shop.index.bean.ShopListBean;
import com.cm.shop.index.bean.ShopServiceListBean;
import com.cm.shop.index.bean.UpdateBean;
import com.cm.shop.mine.bean.OrderCenterBean;
import com.cm.shop.mine.bean.AboutAgreementsBean;
import com.cm.shop.mine.bean.AcListBean;
import com.cm.shop.mine.bean.AccountsBean;
import com.cm.shop.mine.bean.AddAddressBean;
import com.cm.shop.mine.bean.AddressJsonBean;
import com.cm.shop.mine.bean.AfterDetailsBean;
import com.cm.shop.mine.bean.ArrangeDetailBean;
import com.cm.shop.mine.bean.ArrangeListBean;
import com.cm.shop.mine.bean.BuyNowBean;
import com.cm.shop.mine.bean.CalculateCartBean;
import com.cm.shop.mine.bean.CheckClerkBean;
import com.cm.shop.mine.bean.CollectionBean;
import com.cm.shop.mine.bean.CustomerBean;
import com.cm.shop.mine.bean.ExclusiveGoodsBean;
import com.cm.shop.mine.bean.FlashSaleListBean;
import com.cm.shop.mine.bean.FootPrintBean;
import com.cm.shop.mine.bean.IncomeTable;
import com.cm.shop.mine.bean.IntegralDetailBean;
import com.cm.shop.mine.bean.IntegralListBean;
import com.cm.shop.mine.bean.LogisticsBean;
import com.cm.shop.mine.bean.MemberVipBean;
import com.cm.shop.mine.bean.MessageCenterBean;
import com.cm.shop.mine.bean.MessageListBean;
import com.cm.shop.mine.bean.MessagesBean;
import com.cm.shop.mine.bean.MyCardBean;
import com.cm.shop.mine.bean.MyCouponBean;
import com.cm.shop.mine.bean.MyFansOrFocusBean;
import com.cm.shop.mine.bean.MyIncomeListBean;
import com.cm.shop.mine.bean.MyIntegralBean;
import com.cm.shop.mine.bean.MyInvitationBean;
import com.cm.shop.mine.bean.MyLikeBean;
import com.cm.shop.mine.bean.MyPickUpCardBean;
import com.cm.shop.mine.bean.MySkinTestBean;
import com.cm.shop.mine.bean.OrderDetailBean;
import com.cm.shop.mine.bean.QueryOrderBean;
import com.cm.shop.mine.bean.RealNameAuthenticationBean;
import com.cm.shop.mine.bean.RecGoodsListBean;
import com.cm.shop.mine.bean.RefreshToken;
import com.cm.shop.mine.bean.ResponseSendSms;
import com.cm.shop.mine.bean.ReturnGoodsBean;
import com.cm.shop.mine.bean.ReturnGoodsFormBean;
import com.cm.shop.mine.bean.ReturnGoodsListBean;
import com.cm.shop.mine.bean.ShippingAddressBean;
import com.cm.shop.mine.bean.ShoppingBagBean;
import com.cm.shop.mine.bean.SkinTestBean;
import com.cm.shop.mine.bean.TokenBean;
import com.cm.shop.mine.bean.UserCenterBean;
import com.cm.shop.mine.bean.UserInfo;
import com.cm.shop.mine.bean.VipExchangePriceBean;
import com.cm.shop.mine.bean.VipGoodsBean;
import com.cm.shop.mine.bean.VipRechargePriceBean;
import com.cm.shop.presell.PresellIndexBean;
import com.cm.shop.qiniu.QiniuTokenBean;
import com.cm.shop.team.LimitedListBean;
import com.cm.shop.team.TeamDetailBean;
import com.cm.shop.team.TeamIndexBean;
import com.cm.shop.upPay.CreatePayOrderUnionpayBean;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.utils.urlanalysis.CheckUrlData;
import com.cm.shop.utils.urlanalysis.CheckUrlUtils;
import com.cm.shop.wxapi.OrderWxPayBean;
import com.cm.shop.wxapi.PayBean;
import com.cm.shop.wxapi.SubmitOrderBean;
import com.cm.shop.wxapi.VipPayBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * Facade over RequestUtils. Each public method names a server path, builds its form fields with
 * getMap, and names the response class. Every method except getMyInviteQrCode goes through
 * refreshToken, which renews the login token first when it is close to expiry.
 */
public class ApiUtils {
    public RequestUtils mRequestUtils;
    private static ApiUtils mApiUtils;

    /**
     * The RequestUtils instance is fetched once and reused for every call.
     */
    private ApiUtils() {
        mRequestUtils = RequestUtils.getRequestUtils();
    }

    /**
     * The shared instance is created lazily. The second null check inside the lock stops two
     * threads that both saw null from each creating an instance.
     */
    public static ApiUtils getApiUtils() {
        if (mApiUtils == null) {
            synchronized (ApiUtils.class) {
                if (mApiUtils == null) {
                    mApiUtils = new ApiUtils();
                }
            }
        }
        return mApiUtils;
    }

    /**
     * 获取请求参数
     *
     * @param parameters
     * @return
     */
    private HashMap getMap(String... parameters) {
        // Turns a flat key, value, key, value list into a map. For example, getMap("page", "1",
        // "is_show_page", "1") gives {page=1, is_show_page=1}. With an odd number of arguments,
        // reading the value of the last key throws ArrayIndexOutOfBoundsException, and no map is
        // returned. Null values are stored as null, a repeated key keeps the later value, and no
        // arguments give an empty map. HashMap keeps no insertion order.
        HashMap params = new HashMap();
        for (int i = 0; i < parameters.length; i++) {
            // Only even indexes are keys. Each odd index is read as the value of the key before
            // it.
            if (i % 2 == 0) {
                params.put(parameters[i], parameters[i + 1]);
            }
        }
        return params;
    }

    /**
     * 下载文件
     *
     * @param context
     * @param path
     * @param fileName
     * @param callBack
     */
    public void downloadFileUrl(Context context, boolean isShowDialog, String url, String path, String fileName, DownloadListener callBack) {
        // Passed unchanged to RequestUtils. No token check runs before a download.
        mRequestUtils.downloadFileUrl(context, isShowDialog, url, path, fileName, callBack);
    }

    /**
     * This short form never drives the load view. Its boolean is showLoading, and isLoadView is
     * always false. Callers that pass a showDialog value to this form therefore control only the
     * loading dialog.
     */
    public void refreshToken(Context context, boolean showLoading, String url, HashMap params, Class responseClass, boolean isHeader, CallBack callBack) {
        refreshToken(context, false, showLoading, url, params, responseClass, isHeader, callBack);
    }

    /**
     * Every request passes through here. The expiry check runs only when isHeader is true and a
     * user is logged in. Otherwise the request goes straight to getBase with the caller's
     * load-view and loading flags.
     */
    public void refreshToken(Context context, boolean isLoadView, boolean showLoading, String url, HashMap params, Class responseClass, boolean isHeader, CallBack callBack) {
        if (isHeader && UserInforSPUtils.getUserLogin()) {
            long exp = UserInforSPUtils.getAuthorizationExp();
            long nowTime = TimeUtils.getNowMills() / 1000;
            // The token is refreshed shortly before it expires, not after. nowTime is converted
            // from milliseconds to seconds to match the stored expiry. For example, with exp 10000
            // and a margin of 300, any call made at second 9701 or later refreshes first.
            if (nowTime > exp - UCS.TOKEN_EXPIRED_TIME) {
                // When the refresh succeeds, the original request is sent once, directly through
                // getBase rather than back through this method. A second refresh therefore cannot
                // chain from it.
                CallBack refreshCallBack = new CallBack<RefreshToken>() {
                    @Override
                    public void onSuccess(RefreshToken data) {
                        super.onSuccess(data);
                        // The token and its expiry are both stored before the original request is
                        // sent again. The next call through this method then sees the new expiry
                        // and does not refresh again.
                        UserInforSPUtils.putAuthorization(data.getAuthorization());
                        UserInforSPUtils.putAuthorizationExp(data.getExp());
                        // The load-view flag is false here because the refresh request already ran
                        // with the caller's isLoadView. The caller's showLoading is kept.
                        mRequestUtils.getBase(context, url, params, false, showLoading, responseClass, callBack);
                    }

                    @Override
                    public void onFailure(String errorStr) {
                        // If the refresh fails, the original request is not sent from here, and
                        // this class does not call the caller's callBack.
                        super.onFailure(errorStr);
                    }
                };
                // The refresh request carries no parameters and never shows the loading dialog,
                // whatever the caller asked for.
                mRequestUtils.getBase(context, "auth/user/refresh_token", null, isLoadView, false, RefreshToken.class, refreshCallBack);
            } else {
                // The token is still outside the margin, so the request is sent exactly as asked.
                mRequestUtils.getBase(context, url, params, isLoadView, showLoading, responseClass, callBack);
            }
        } else {
            // Guests and requests without a header skip the expiry check entirely.
            mRequestUtils.getBase(context, url, params, isLoadView, showLoading, responseClass, callBack);
        }

    }


    /**
     * 一键登陆
     *
     * @param loginToken
     * @param processId
     * @param authCode
     * @param callBack
     */
    public void oneLogin(Context context, String loginToken, String processId, String authCode, CallBack callBack) {
        String fromUserBack = "";
        String channelIdBack = "";
        String channelStaffIdBack = "";
        String moduleBack = JMLinkAPI.getInstance().getParam("module");
        if (ObjectUtils.isNotEmpty(moduleBack)) {
            // The JMLink "module" parameter is decrypted and parsed as URL fields. It supplies
            // attribution ids that replace the stored ones and are persisted for later logins.
            // When the parameter is absent, the previously stored ids are sent instead.
            try {
                CheckUrlData chuckData = CheckUrlUtils.getUrlData(DesUtils.JMLinkDecrypt(moduleBack));
                if (chuckData != null && chuckData.getFieldMap() != null) {
                    // A key missing from the link yields null, which is then both stored and sent.
                    fromUserBack = (String) chuckData.getFieldMap().get("from_user_id");
                    channelIdBack = (String) chuckData.getFieldMap().get("channel_id");
                    channelStaffIdBack = (String) chuckData.getFieldMap().get("channel_staff_id");
                    // The three values are stored only after all three reads succeed. If
                    // decryption, parsing or a cast throws, nothing is stored. Ids read before the
                    // failure are still sent, and the rest stay "".
                    UserInforSPUtils.putFromUserId(fromUserBack);
                    UserInforSPUtils.putChannelId(channelIdBack);
                    UserInforSPUtils.putChannelStaffId(channelStaffIdBack);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            fromUserBack = UserInforSPUtils.getFromUserId();
            channelIdBack = UserInforSPUtils.getChannelId();
            channelStaffIdBack = UserInforSPUtils.getChannelStaffId();
        }
        // isHeader is false, so no token refresh is attempted before the login. The push id here
        // comes from JPush directly, while registerLogin and registerThirdBind send the stored
        // one.
        refreshToken(context, true, "auth/user/one_login",
                getMap("token", loginToken, "process_id", processId, "push_id", JPushInterface.getRegistrationID(context),
                        "from_user_id", fromUserBack, "authcode", authCode,
                        "channel_id", channelIdBack, "channel_staff_id", channelStaffIdBack),
                TokenBean.class, false, callBack);
    }

    /**
     * 获取实名认证
     *
     * @param context
     * @param callBack
     */
    public void getRealNameAuthentication(Context context, CallBack callBack) {
        // Short form: no load view, no loading dialog, but the token is refreshed first when needed.
        refreshToken(context, false, "auth/user/get_real_data", null, RealNameAuthenticationBean.class, true, callBack);
    }

    /**
     * 实名认证
     *
     * @param context
     * @param realName
     * @param selfNum
     * @param callBack
     */
    public void realNameAuthenticationAdd(Context context, String realName, String selfNum, CallBack callBack) {
        refreshToken(context, true, "auth/user/real_name_authentication",
                getMap("real_name", realName, "self_num", selfNum), RealNameAuthenticationBean.class, true, callBack);
    }

    /**
     * 更新推送
     *
     * @param context
     * @param pushId
     * @param callBack
     */
    public void updatePushId(Context context, String pushId, CallBack callBack) {
        // When no user is logged in, no request is made and callBack is never called.
        if (UserInforSPUtils.getUserLogin()) {
            refreshToken(context, false, "auth/user/update_push_id", getMap("push_id", pushId), BaseBean.class, true, callBack);
        }
    }

    /**
     * 获取地址列表
     *
     * @param callBack
     */
    public void userAddress(Context context, int pageNumber, CallBack callBack) {
        // The first page shows a progress dialog and drives the load view. Later pages load
        // silently without either. The other paged lists below follow the same pattern.
        boolean showDialog = (pageNumber == 1);
        refreshToken(context, showDialog, showDialog, "auth/user_address/index", getMap("page", pageNumber + "", "is_show_page", "1"), ShippingAddressBean.class, true, callBack);
    }

    /**
     * 设置默认地址
     *
     * @param context
     * @param addressId
     * @param callBack
     */
    public void setDefaultAddress(Context context, int addressId, CallBack callBack) {
        refreshToken(context, true, "api/address/setDefaultAddress", getMap("address_id", addressId + ""), BaseBean.class, true, callBack);
    }


    /**
     * 获取省市区地址
     *
     * @param context
     * @param level
     * @param parentId
     * @param callBack
     */
    public void addressMap(Context context, int level, int parentId, CallBack callBack) {
        refreshToken(context, true, "setting/region/region_map", getMap("level", level + "", "parent_id", parentId + ""), AddressJsonBean.class, true, callBack);
    }

    /**
     * 添加地址
     *
     * @param context
     * @param consignee
     * @param mobile
     * @param province
     * @param city
     * @param district
     * @param address
     * @param callBack
     */
    public void addAddress(Context context, String consignee, String mobile, int province, int city, int district, String address, CallBack callBack) {
        refreshToken(context, true, "auth/user_address/store",
                getMap("consignee", consignee, "mobile", mobile, "province", province + "", "city", city + "", "district", district + "", "address", address),
                AddAddressBean.class, true, callBack);
    }

    /**
     * 编辑地址
     *
     * @param context
     * @param addressId
     * @param consignee
     * @param mobile
     * @param province
     * @param city
     * @param district
     * @param address
     * @param callBack
     */
    public void editAddress(Context context, int addressId, String consignee, String mobile, int province, int city, int district, String address, int isDefault, CallBack callBack) {
        refreshToken(context, true, "auth/user_address/update",
                getMap("address_id", addressId + "", "consignee", consignee, "mobile", mobile, "province", province + "", "city", city + "", "district", district + "", "address", address, "is_default", isDefault + ""),
                AddAddressBean.class, true, callBack);
    }

    /**
     * 编辑地址(非默认地址)
     *
     * @param context
     * @param addressId
     * @param consignee
     * @param mobile
     * @param province
     * @param city
     * @param district
     * @param address
     * @param callBack
     */
    public void editAddress(Context context, int addressId, String consignee, String mobile, int province, int city, int district, String address, CallBack callBack) {
        // This overload leaves out is_default entirely rather than sending a value for it.
        refreshToken(context, true, "auth/user_address/update",
                getMap("address_id", addressId + "", "consignee", consignee, "mobile", mobile, "province", province + "", "city", city + "", "district", district + "", "address", address),
                AddAddressBean.class, true, callBack);
    }

    /**
     * 删除地址
     *
     * @param context
     * @param addressId
     * @param callBack
     */
    public void deleteAddress(Context context, int addressId, CallBack callBack) {
        refreshToken(context, true, "auth/user_address/remove", getMap("address_id", addressId + ""), AddAddressBean.class, true, callBack);
    }

    /**
     * 获取品牌列表
     *
     * @param context
     * @param callBack
     */
    public void catBrandMadeNew(Context context, CallBack callBack) {
        refreshToken(context, true, true, "goods/goods/brandList", null, ClassfyBrandBean.class, false, callBack);
    }

    /**
     * 商品分类列表
     *
     * @param context
     * @param callBack
     */
    public void getGoodsType(Context context, CallBack callBack) {
        refreshToken(context, true, true, "goods/goods/categoryList", null, ClassfyBean.class, false, callBack);
    }

    /**
     * 获取商品列表
     *
     * @param context
     * @param pageNumber
     * @param categoryId 商品分类id
     * @param brandId    品牌id
     * @param madeInId   品质id
     * @param sort       选择排序
     * @param sort_asc   排序规则
     * @param search     查询关键词
     * @param callBack
     */
    public void goodsIndex(Context context, int pageNumber, int categoryId, int brandId, int madeInId, String sort, String sort_asc, String search, CallBack callBack) {
        // A null sort, sort_asc or search value is put into the map as null. The load-view and
        // loading flags follow the first-page rule.
        refreshToken(context, pageNumber == 1, pageNumber == 1, "goods/goods/goodsList",
                getMap("page", pageNumber + "", "cat_id", categoryId + "", "brand_id", brandId + "", "made_in_id", madeInId + "", "sort", sort, "sort_asc", sort_asc,"search",search),
                ClassfySortBean.class, false, callBack);
    }

    /**
     * 获取商品列表(首页搜索)
     *
     * @param context
     * @param pageNumber
     * @param brandId    品牌id
     * @param madeInId   品质id
     * @param sort       选择排序
     * @param sort_asc   排序规则
     * @param search     查询关键词
     * @param callBack
     */
    public void goodsIndexWithHome(Context context, int pageNumber, int brandId, int madeInId, String sort, String sort_asc, String search, CallBack callBack) {
        // Unlike goodsIndex, no category filter is sent, and there is no load view or loading
        // dialog on any page.
        refreshToken(context, false, false, "goods/goods/goodsList",
                getMap("page", pageNumber + "", "brand_id", brandId + "", "made_in_id", madeInId + "", "sort", sort, "sort_asc", sort_asc,"search",search),
                ClassfySortBean.class, false, callBack);
    }

    /**
     * 获取商品详情
     *
     * @param context
     * @param goodsId
     * @param callBack
     */
    public void goodsInfo(Context context, String goodsId, CallBack callBack) {
        // isHeader follows the login state, so a guest never triggers a token refresh here.
        refreshToken(context, true, true, "goods/goods/goodsInfo", getMap("goods_id", goodsId), GoodsIBean.class, UserInforSPUtils.getUserLogin(), callBack);
    }

    /**
     * 获取渠道商品价格
     *
     * @param goodsId
     * @param callBack
     */
    public void getChannelGoodsPrice(Context context, String goodsId, CallBack callBack) {
        refreshToken(context, true, true, "channel/ChannelGoods/channelGoodsPrice", getMap("goods_id", goodsId), ChannelGoodsPriceBean.class, UserInforSPUtils.getUserLogin(), callBack);
    }

    /**
     * 商品详情，活动统计
     *
     * @param context
     * @param goodsId
     * @param stayTime
     * @param loadTime
     */
    public void statisticsGoodsActivity(Context context, String goodsId, long stayTime, long loadTime) {
        // Fire and forget: no load view, no loading dialog, no callback, so the caller never learns the
        // result. The channel ids come from the stored attribution values.
        refreshToken(context, false, false, "goods/view_logs/store",
                getMap("goods_id", goodsId, "channel_id", UserInforSPUtils.getChannelId(), "channel_staff_id", UserInforSPUtils.getChannelStaffId(),
                        "page_stay_time", stayTime + "", "page_load_time", loadTime + ""), BaseBean.class, false, null);
    }

    /**
     * 添加浏览记录
     *
     * @param context
     * @param goodsId
     * @param cateGoryId
     * @param brandId
     * @param callBack
     */
    public void addVisit(Context context, String goodsId, String cateGoryId, String brandId, CallBack callBack) {
        refreshToken(context, true, true, "goods/history/addVisit", getMap("goods_id", goodsId, "cat_id", cateGoryId, "brand_id", brandId), GoodsIBean.class, UserInforSPUtils.getUserLogin(), callBack);
    }

    /**
     * 积分商品详情
     *
     * @param context
     * @param goodsId
     * @param callBack
     */
    public void integralGoodsDetail(Context context, String goodsId, CallBack callBack) {
        refreshToken(context, true, true, "integral/integralGoods/integralGoodsInfo", getMap("goods_id", goodsId), IntegralGoodsBean.class, UserInforSPUtils.getUserLogin(), callBack);
    }

    /**
     * 产品收藏或取消
     *
     * @param context
     * @param handle
     * @param goodsId
     * @param callBack
     */
    public void addCancelCollect(Context context, String handle, int goodsId, CallBack callBack) {
        refreshToken(context, true, "goods/collect/addCancelCollect", getMap("handle", handle, "goods_id", goodsId + ""), BaseBean.class, true, callBack);
    }

    /**
     * 商品评价
     *
     * @param context
     * @param page
     * @param goodsId
     * @param commentType
     * @param callBack
     */
    public void goodsComment(Context context, int page, String goodsId, int commentType, CallBack callBack) {
        // Short form, loading dialog off: no load view and no loading dialog on any page.
        refreshToken(context, false, "goods/goods/commentList", getMap("page", page + "", "goods_id", goodsId, "comment_type", commentType + ""), GoodsCommentImageBean.class, UserInforSPUtils.getUserLogin(), callBack);
    }

    /**
     * 立即购买
     *
     * @param context
     * @param goodsId
     * @param goodsNum
     * @param itemId
     * @param callBack
     */
    public void buyNow(Context context, String goodsId, String goodsNum, String itemId, CallBack callBack) {
        refreshToken(context, true, true, "cart/cart/buyNow", getMap("goods_id", goodsId, "goods_num", goodsNum, "item_id", itemId), BuyNowBean.class, true, callBack);
    }

    /**
     * 获取订单详情
     *
     * @param context
     * @param orderId
     * @param callBack
     */
    public void orderDetail(Context context, String orderId, CallBack callBack) {
        refreshToken(context, true, true, "order/order/orderInfo", getMap("order_id", orderId), OrderDetailBean.class, true, callBack);
    }

    /**
     * 添加购物车
     *
     * @param context
     * @param goodsId
     * @param goodsNum
     * @param itemId
     * @param callBack
     */
    public void addCart(Context context, int goodsId, int goodsNum, int itemId, CallBack callBack) {
        refreshToken(context, true, "cart/cart/addCart", getMap("goods_id", goodsId + "", "goods_num", goodsNum + "", "item_id", itemId + ""), BaseBean.class, true, callBack);
    }

    /**
     * 我的优惠券
     *
     * @param context
     * @param pageNumber
     * @param type
     * @param callBack
     */
    public void myCoupons(Context context, int pageNumber, int type, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        refreshToken(context, showDialog, showDialog, "goods/coupon_list/index", getMap("page", pageNumber + "", "status", type + "", "is_show_page", "1"), MyCouponBean.class, true, callBack);
    }

    /**
     * 积分商品列表
     *
     * @param context
     * @param type
     * @param callBack
     */
    public void integralGoodsList(Context context, int type, int pageNumber, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        refreshToken(context, showDialog, showDialog, "integral/integralGoods/integralGoodsList", getMap("goods_type", type + "", "page", pageNumber + "", "is_show_page", "1"), MyIntegralBean.class, true, callBack);
    }

    /**
     * 我的积分（详细积分列表）
     *
     * @param context
     * @param pageNumber
     * @param callBack
     */
    public void integralList(Context context, int pageNumber, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        refreshToken(context, showDialog, showDialog, "integral/integral/user_detail", getMap("page", pageNumber + "", "is_show_page", "1"), IntegralDetailBean.class, true, callBack);
    }

    /**
     * vip会员中心
     *
     * @param context
     * @param callBack
     */
    public void vipCenter(Context context, CallBack callBack) {
        refreshToken(context, true, true, "auth/vip/vip_center", null, MemberVipBean.class, true, callBack);
    }

    /**
     * vip商品列表（领券中心）
     *
     * @param context
     * @param pageNumber
     * @param callBack
     */
    public void vipGoodsList(Context context, int pageNumber, CallBack callBack) {
        // Short form, loading dialog off: no load view and no loading dialog, whatever the page.
        refreshToken(context, false, "api/goods/vipGoodsList", getMap("page", pageNumber + ""), VipGoodsBean.class, true, callBack);
    }

    /**
     * 购物车列表
     *
     * @param context
     * @param callBack
     */
    public void cartList(Context context, CallBack callBack) {
        // One request asks for page 1 with up to 9999 items, so the whole bag arrives without
        // paging.
        refreshToken(context, true, true, "cart/cart/cartList", getMap("page", "1", "per_page", "9999"), ShoppingBagBean.class, true, callBack);
    }

    /**
     * 更改购物车数量
     *
     * @param context
     * @param cartId
     * @param goodsNum
     * @param callBack
     */
    public void changeCartNum(Context context, int cartId, int goodsNum, CallBack callBack) {
        refreshToken(context, true, "cart/cart/changeNum", getMap("cart_id", cartId + "", "goods_num", goodsNum + ""), BaseBean.class, true, callBack);
    }

    /**
     * 删除购物车
     *
     * @param context
     * @param cartIds
     * @param callBack
     */
    public void deleteCart(Context context, String cartIds, CallBack callBack) {
        refreshToken(context, true, "cart/cart/deleteCart", getMap("cart_ids", cartIds), BaseBean.class, true, callBack);
    }

    /**
     * 注册--获取验证码
     *
     * @param context
     * @param phone
     * @param callBack
     */
    public void getValidateCode(Context context, String phone, int userId, CallBack callBack) {
        refreshToken(context, true, "auth/verify_code/send_sms", getMap("mobile", phone), ResponseSendSms.class, false, callBack);
    }

    /**
     * 订单列表
     *
     * @param context
     * @param orderType
     * @param pageNumber
     * @param per_page
     * @param callBack
     */
    public void orderList(Context context, String orderType, int pageNumber, int per_page, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        // Load view on the first page only; the loading dialog is always off for this list.
        refreshToken(context, showDialog, false, "order/order/orderList", getMap("type", orderType, "page", pageNumber + "", "per_page", per_page + "", "is_show_page", "1"), OrderCenterBean.class, true, callBack);
    }

    /**
     * 我的点赞动态列表
     *
     * @param context
     * @param pageNumber
     * @param callBack
     */
    public void myUpDynamicList(Context context, int pageNumber, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        refreshToken(context, showDialog, showDialog, "api/dynamic/myUpDynamicList", getMap("page", pageNumber + ""), MyLikeBean.class, true, callBack);
    }

    /**
     * 动态标签
     *
     * @param context
     * @param callBack
     */
    public void dynamicTags(Context context, CallBack callBack) {
        refreshToken(context, true, "api/dynamic/dynamicTags", null, DynamicTagsBean.class, false, callBack);
    }

    /**
     * 发布动态
     *
     * @param tagId
     * @param dyTitle
     * @param dyContent
     * @param dyImg
     * @param dyVideo
     * @param labels
     * @param callBack
     */
    public void dynamicAdd(Context context, int tagId, String dyTitle, String dyContent, String dyImg, String dyVideo, String labels, CallBack callBack) {
        refreshToken(context, true, "api/dynamic/dynamicAdd",
                getMap("tag_id", tagId + "", "dynamic_title", dyTitle, "dynamic_content", dyContent,
                        "dynamic_img", dyImg, "dynamic_video", dyVideo, "labels", labels),
                BaseBean.class, true, callBack);
    }

    /**
     * 退换货列表
     *
     * @param context
     * @param pageNumber
     * @param callBack
     */
    public void returnGoodsList(Context context, int pageNumber, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        refreshToken(context, showDialog, showDialog, "order/order/returnGoodsList", getMap("page", pageNumber + ""), ReturnGoodsListBean.class, true, callBack);
    }

    /**
     * 生成七牛云内部token
     *
     * @param context
     * @param callBack
     */
    public void generateQiniuToken(Context context, CallBack callBack) {
        refreshToken(context, true, "setting/file/generate_qiniu_upload_token", null, QiniuTokenBean.class, false, callBack);
    }

    /**
     * 动态个人中心
     *
     * @param context
     * @param userId
     * @param pageNumber
     * @param callBack
     */
    public void userDynamicList(Context context, int userId, int pageNumber, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        refreshToken(context, showDialog, showDialog, "api/dynamic/userDynamicList", getMap("user_id", userId + "", "page", pageNumber + ""), UserCenterBean.class, true, callBack);
    }

    /**
     * 移动社区动态首页推荐列表数据
     *
     * @param context
     * @param callBack
     */
    public void dynamicMain(Context context, CallBack callBack) {
        refreshToken(context, true, true, "api/dynamic/dynamicMain", null, DynamicMainBean.class, false, callBack);
    }

    /**
     * 动态列表
     *
     * @param context
     * @param tagId
     * @param pageNumber
     * @param callBack
     */
    public void dynamicList(Context context, int tagId, int pageNumber, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        refreshToken(context, showDialog, showDialog, "api/dynamic/dynamicList", getMap("tag_id", tagId + "", "page", pageNumber + ""), CommunityBean.class, true, callBack);
    }

    /**
     * 动态详情
     *
     * @param context
     * @param dyId
     * @param callBack
     */
    public void dynamicDetail(Context context, String dyId, CallBack callBack) {
        refreshToken(context, true, true, "api/dynamic/dynamicDetail", getMap("dy_id", dyId), CommunityDetailBean.class, false, callBack);
    }

    /**
     * 动态点赞/取消点赞
     *
     * @param context
     * @param dyId
     * @param handle
     * @param callBack
     */
    public void addCancelDynamicUp(Context context, String dyId, String handle, CallBack callBack) {
        refreshToken(context, true, "api/dynamic/addCancelDynamicUp", getMap("dy_id", dyId, "handle", handle, "unique_id", UserInforSPUtils.getPushId()), BaseBean.class, true, callBack);
    }

    /**
     * 添加动态评论
     *
     * @param context
     * @param dyId
     * @param userId
     * @param comment
     * @param callBack
     */
    public void addComment(Context context, int dyId, int userId, String comment, CallBack callBack) {
        refreshToken(context, true, "api/dynamic/addComment",
                getMap("dy_id", dyId + "", "main_id", "0", "dy_to_id", "0", "dy_to_user_id", userId + "", "comment", comment),
                BaseBean.class, true, callBack);
    }

    /**
     * 添加动态回复
     *
     * @param context
     * @param dyId
     * @param mainId
     * @param dyToId
     * @param comment
     * @param callBack
     */
    public void addComment(Context context, int dyId, int mainId, int dyToId, String comment, CallBack callBack) {
        refreshToken(context, true, "api/dynamic/addComment",
                getMap("dy_id", dyId + "", "main_id", mainId + "", "dy_to_id", mainId + "", "dy_to_user_id", dyToId + "", "comment", comment),
                BaseBean.class, true, callBack);
    }

    /**
     * 动态二级回复
     *
     * @param context
     * @param dyId
     * @param mainId
     * @param dyToId
     * @param dyToUserId
     * @param comment
     * @param callBack
     */
    public void addComment(Context context, int dyId, int mainId, int dyToId, int dyToUserId, String comment, CallBack callBack) {
        refreshToken(context, true, "api/dynamic/addComment",
                getMap("dy_id", dyId + "", "main_id", mainId + "", "dy_to_id", dyToId + "", "dy_to_user_id", dyToUserId + "", "comment", comment),
                BaseBean.class, true, callBack);
    }

    /**
     * 添加商品评论
     *
     * @param context
     * @param rec_id
     * @param goods_id
     * @param anonymous
     * @param order_sn
     * @param content
     * @param img
     * @param callBack
     */
    public void add_comment(Context context, int rec_id, int goods_id, int anonymous, String order_sn, String content, String img, CallBack callBack) {
        refreshToken(context, true, "order/order/addComment",
                getMap("rec_id", rec_id + "", "goods_id", goods_id + "", "is_anonymous", anonymous + "", "order_id", order_sn, "content", content, "img", img),
                BaseBean.class, true, callBack);
    }

    /**
     * 动态评论列表(页面进入即加载接口，下拉分页请走评论列表分页接口)
     *
     * @param context
     * @param dyId
     * @param lastCommentId
     * @param callBack
     */
    public void commentList(Context context, String dyId, int lastCommentId, CallBack callBack) {
        // last_comment_id is the paging cursor for comments. moreReply uses last_reply_id the same
        // way for the replies under one main comment.
        refreshToken(context, true, "api/dynamic/commentList", getMap("dy_id", dyId, "last_comment_id", lastCommentId + ""), CommunityDetailBean.class, false, callBack);
    }

    /**
     * 评论列表更多回复
     *
     * @param context
     * @param mainId
     * @param lastReplyId
     * @param callBack
     */
    public void moreReply(Context context, int mainId, int lastReplyId, CallBack callBack) {
        // Replies are parsed into the nested comment class of the dynamic detail bean, not the
        // full detail bean.
        refreshToken(context, true, "api/dynamic/moreReply", getMap("main_id", mainId + "", "last_reply_id", lastReplyId + ""), CommunityDetailBean.CommentsBean.class, false, callBack);
    }

    /**
     * 获取用户信息
     *
     * @param context
     * @param isCache
     * @param callBack
     */
    public void getUserInfo(Context context, boolean isCache, CallBack callBack) {
        // isCache is forwarded in the showLoading position. The load view is always driven.
        refreshToken(context, true, isCache, "auth/user/me", null, UserInfo.class, true, callBack);
    }

    /**
     * 获取专属商品列表
     *
     * @param context
     * @param pageNumber
     * @param callBack
     */
    public void getChannelGoodsList(Context context, int pageNumber, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        // This short form receives showDialog in the showLoading position. The first page therefore
        // shows the loading dialog, but the load view is not driven on any page.
        refreshToken(context, showDialog, "channel/ChannelGoods/channelGoodsList", getMap("page", pageNumber + ""), ExclusiveGoodsBean.class, true, callBack);
    }

    /**
     * 更新用户信息
     *
     * @param context
     * @param userName
     * @param sex
     * @param headUrl
     * @param callBack
     */
    public void updateSexName(Context context, String userName, int sex, String headUrl, CallBack callBack) {
        refreshToken(context, true, "auth/user/update", getMap("username", userName, "sex", sex + "", "head_pic", headUrl), BaseBean.class, true, callBack);
    }

    /**
     * 关注/取消关注
     *
     * @param context
     * @param handle
     * @param userId
     * @param callBack
     */
    public void addCancelFocus(Context context, String handle, int userId, CallBack callBack) {
        refreshToken(context, true, "api/dynamic/addCancelFocus", getMap("handle", handle, "user_id", userId + ""), BaseBean.class, true, callBack);
    }

    /**
     * 动态举报和评论举报(rp_id:动态或者评论id,type,1:举报动态，2:举报评论,reason:评论理由)
     *
     * @param context
     * @param rpId
     * @param type
     * @param reason
     * @param callBack
     */
    public void dynamicReport(Context context, int rpId, int type, String reason, CallBack callBack) {
        refreshToken(context, true, "api/dynamic/dynamicReport", getMap("rp_id", rpId + "", "type", type + "", "reason", reason), BaseBean.class, true, callBack);
    }

    /**
     * 删除动态
     *
     * @param context
     * @param dyId
     * @param callBack
     */
    public void dynamicDel(Context context, int dyId, CallBack callBack) {
        refreshToken(context, true, "api/dynamic/dynamicDel", getMap("dy_id", dyId + ""), BaseBean.class, true, callBack);
    }

    /**
     * 消息中心
     *
     * @param context
     * @param callBack
     */
    public void messageCenter(Context context, CallBack callBack) {
        refreshToken(context, true, true, "api/user/messageCenter", null, MessageCenterBean.class, true, callBack);
    }

    /**
     * 公告列表
     *
     * @param context
     * @param pageNumber
     * @param callBack
     */
    public void noticeMessage(Context context, int pageNumber, CallBack callBack) {
        refreshToken(context, true, true, "api/user/noticeMessage", getMap("page", pageNumber + ""), MessageCenterBean.class, true, callBack);
    }

    /**
     * 消息列表
     *
     * @param context
     * @param typeId
     * @param pageNumber
     * @param callBack
     */
    public void messageList(Context context, int typeId, int pageNumber, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        refreshToken(context, showDialog, showDialog, "api/user/messageList", getMap("msg_type", typeId + "", "page", pageNumber + ""), MessageListBean.class, true, callBack);
    }

    /**
     * 微信授权
     *
     * @param unionId
     * @param callBack
     */
    public void wxAuth(Context context, String unionId, CallBack callBack) {
        // isHeader is false, so the social login runs without a token refresh.
        refreshToken(context, true, "auth/user/social_login",
                getMap("oauth", "wx", "oauth_child", "open", "unionid", unionId), TokenBean.class, false, callBack);
    }

    /**
     * 注册/登陆
     *
     * @param context
     * @param captchaCode
     * @param mobileKey
     * @param callBack
     */
    public void registerLogin(Context context, String captchaCode, String mobileKey, CallBack callBack) {
        String fromUserBack = "";
        String channelIdBack = "";
        String channelStaffIdBack = "";
        String moduleBack = JMLinkAPI.getInstance().getParam("module");
        if (ObjectUtils.isNotEmpty(moduleBack)) {
            try {
                // Same attribution handling as oneLogin. Link values replace and persist the
                // stored ids, and a failure part way leaves the remaining ids as "" and stores
                // nothing.
                CheckUrlData chuckData = CheckUrlUtils.getUrlData(DesUtils.JMLinkDecrypt(moduleBack));
                if (chuckData != null && chuckData.getFieldMap() != null) {
                    fromUserBack = (String) chuckData.getFieldMap().get("from_user_id");
                    channelIdBack = (String) chuckData.getFieldMap().get("channel_id");
                    channelStaffIdBack = (String) chuckData.getFieldMap().get("channel_staff_id");
                    UserInforSPUtils.putFromUserId(fromUserBack);
                    UserInforSPUtils.putChannelId(channelIdBack);
                    UserInforSPUtils.putChannelStaffId(channelStaffIdBack);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            fromUserBack = UserInforSPUtils.getFromUserId();
            channelIdBack = UserInforSPUtils.getChannelId();
            channelStaffIdBack = UserInforSPUtils.getChannelStaffId();
        }
        // isHeader is false, so the login runs without a token refresh. The push id is read from
        // storage.
        refreshToken(context, true, "auth/user/verification_code_login",
                getMap("captcha_code", captchaCode, "mobile_key", mobileKey, "push_id", UserInforSPUtils.getPushId(), "from_user_id", fromUserBack,
                        "channel_id", channelIdBack, "channel_staff_id", channelStaffIdBack)
                , TokenBean.class, false, callBack);
    }

    /**
     * 第三方绑定手机号
     *
     * @param context
     * @param unionId
     * @param name
     * @param head_pic
     * @param loginToken
     * @param authCode
     * @param callBack
     */
    public void registerThirdBind(Context context, String unionId, String name, String head_pic, String loginToken, String authCode, CallBack callBack) {
        String fromUserBack = "";
        String channelIdBack = "";
        String channelStaffIdBack = "";
        String moduleBack = JMLinkAPI.getInstance().getParam("module");
        if (ObjectUtils.isNotEmpty(moduleBack)) {
            try {
                // Same attribution handling as oneLogin, including the all-or-nothing storing.
                CheckUrlData chuckData = CheckUrlUtils.getUrlData(DesUtils.JMLinkDecrypt(moduleBack));
                if (chuckData != null && chuckData.getFieldMap() != null) {
                    fromUserBack = (String) chuckData.getFieldMap().get("from_user_id");
                    channelIdBack = (String) chuckData.getFieldMap().get("channel_id");
                    channelStaffIdBack = (String) chuckData.getFieldMap().get("channel_staff_id");
                    UserInforSPUtils.putFromUserId(fromUserBack);
                    UserInforSPUtils.putChannelId(channelIdBack);
                    UserInforSPUtils.putChannelStaffId(channelStaffIdBack);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            fromUserBack = UserInforSPUtils.getFromUserId();
            channelIdBack = UserInforSPUtils.getChannelId();
            channelStaffIdBack = UserInforSPUtils.getChannelStaffId();
        }
        // isHeader is false. The WeChat identity, phone credentials and attribution ids all go in
        // one request.
        refreshToken(context, true, "auth/user/social_bound_phone",
                getMap("oauth", "wx", "oauth_child", "open", "unionid", unionId, "nick_name", name, "head_pic", head_pic,
                        "mobile_key", loginToken, "captcha_code", authCode, "push_id", UserInforSPUtils.getPushId(), "from_user_id", fromUserBack,
                        "channel_id", channelIdBack, "channel_staff_id", channelStaffIdBack)
                , TokenBean.class, false, callBack);
    }

    /**
     * 退出登陆
     *
     * @param context
     * @param callBack
     */
    public void logout(Context context, CallBack callBack) {
        // Logout goes through the expiry check, so a nearly expired token is refreshed before the
        // logout request is sent.
        refreshToken(context, true, "auth/user/logout", null, BaseBean.class, true, callBack);
    }

    /**
     * 商品详情推荐列表
     *
     * @param context
     * @param pageNumber
     * @param goodsId
     * @param callBack
     */
    public void recommendGoodsList(Context context, int pageNumber, String goodsId, CallBack callBack) {
        refreshToken(context, false, "goods/goods/relatedRecommend",
                getMap("page", pageNumber + "", "goods_id", goodsId, "is_show_page", "1"), RecommendListBean.class, false, callBack);
    }

    /**
     * 猜你喜欢列表
     *
     * @param context
     * @param pageNumber
     * @param callBack
     */
    public void guessYouLike(Context context, int pageNumber, CallBack callBack) {
        refreshToken(context, false, "goods/goods/guessYouLike", getMap("page", pageNumber + ""), GuessYouLikeBean.class, false, callBack);
    }

    /**
     * 检查版本更新
     *
     * @param context
     * @param callBack
     */
    public void checkUpDate(Context context, String versionCode, CallBack callBack) {
        refreshToken(context, false, "setting/appVersion/getVersionInfo", getMap("version_code", versionCode), UpdateBean.class, false, callBack);
    }

    /**
     * 猜你喜欢(移动社区)
     *
     * @param context
     * @param pageNumber
     * @param callBack
     */
    public void dynamicGuessLike(Context context, int pageNumber, CallBack callBack) {
        refreshToken(context, false, "api/dynamic/dynamicGuessLike", getMap("page", pageNumber + ""), MyLikeBean.class, false, callBack);
    }


    /**
     * 初始化配置
     *
     * @param context
     * @param callBack
     */
    public void pushConfig(Context context, CallBack callBack) {
        refreshToken(context, false, "api/splash/pushConfig", null, PushConfigBean.class, false, callBack);
    }

    /**
     * 热门搜索
     *
     * @param context
     * @param callBack
     */
    public void hotSearch(Context context, CallBack callBack) {
        refreshToken(context, false, "goods/history/hotSearch", null, SearchBean.class, false, callBack);
    }

    /**
     * 我的粉丝
     *
     * @param context
     * @param page
     * @param callBack
     */
    public void myFans(Context context, int page, CallBack callBack) {
        boolean showDialog = (page == 1);
        refreshToken(context, showDialog, showDialog, "api/dynamic/myFans", getMap("page", page + ""), MyFansOrFocusBean.class, true, callBack);
    }

    /**
     * 我的关注
     *
     * @param context
     * @param page
     * @param callBack
     */
    public void myFocus(Context context, int page, CallBack callBack) {
        boolean showDialog = (page == 1);
        refreshToken(context, showDialog, showDialog, "api/dynamic/myFocus", getMap("page", page + ""), MyFansOrFocusBean.class, true, callBack);
    }

    /**
     * 皮肤测试记录
     *
     * @param context
     * @param pageNumber
     * @param callBack
     */
    public void skinTestRecord(Context context, int pageNumber, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        // Records are ordered by test_year descending.
        refreshToken(context, showDialog, showDialog, "auth/user_skin_test/skin_test_list", getMap("page", pageNumber + "", "is_show_page", "1", "order_by", "test_year,desc"), MySkinTestBean.class, true, callBack);
    }

    /**
     * 团长选择宠粉活动
     *
     * @param context
     * @param giftId
     * @param addressId
     * @param callBack
     */
    public void vipGiftSelect(Context context, int giftId, int addressId, CallBack callBack) {
        refreshToken(context, true, "api/vip/vipGiftSelect", getMap("gift_id", giftId + "", "address_id", addressId + ""), BaseBean.class, true, callBack);
    }

    /**
     * 购物车勾选
     *
     * @param context
     * @param selId
     * @param handle
     * @param callBack
     */
    public void cartSelect(Context context, String selId, String handle, CallBack callBack) {
        // selId + "" sends a null selection as the text "null". This request shows no dialog and
        // never retries.
        refreshToken(context, false, "cart/cart/setSelected", getMap("cart_ids", selId + "", "handle", handle), BaseBean.class, true, callBack);
    }

    /**
     * 检查商品收藏状态
     *
     * @param context
     * @param goodsId
     * @param callBack
     */
    public void checkCollectStatus(Context context, String goodsId, CallBack callBack) {
        refreshToken(context, false, "goods/collect/collectedStatus", getMap("goods_id", goodsId), CollectionStatusBean.class, true, callBack);
    }

    /**
     * vip收藏列表
     *
     * @param context
     * @param pageNumber
     * @param callBack
     */
    public void collectedGoods(Context context, int pageNumber, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        refreshToken(context, showDialog, showDialog, "goods/collect/collectedGoods", getMap("page", pageNumber + ""), CollectionBean.class, true, callBack);
    }

    /**
     * 首页接口
     *
     * @param context
     * @param callBack
     */
    public void index(Context context, CallBack callBack) {
        refreshToken(context, true, true, "index/index/index", null, IndexBean.class, false, callBack);
    }

    /**
     * 首页查询限时抢购活动
     *
     * @param context
     * @param callBack
     */
    public void getAcList(Context context, CallBack callBack) {
        // Always asks for page 1, so only the first page of flash-sale activities is fetched.
        refreshToken(context, false, false, "prom/flashSale/acList", getMap("page", "1", "is_show_page", "1"), AcListBean.class, false, callBack);
    }

    /**
     * 查询限时抢购商品列表
     *
     * @param context
     * @param ac_id
     * @param callBack
     */
    public void flashSaleListById(Context context, String ac_id, CallBack callBack) {
        // Always asks for page 1 of the goods in the given activity.
        refreshToken(context, false, false, "prom/flashSale/flashSaleListById", getMap("ac_id", ac_id, "page", "1"), FlashSaleListBean.class, false, callBack);
    }

    /**
     * 浏览记录
     *
     * @param context
     * @param pageNumber
     * @param year
     * @param month
     * @param day
     * @param callBack
     */
    public void visitLog(Context context, int pageNumber, int year, int month, int day, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        // The date is built without zero padding. For example, month 3 and day 7 end the value
        // with "-3-7".
        refreshToken(context, showDialog, showDialog, "goods/history/visitList",
                getMap("page", pageNumber + "", "date", year + "-" + month + "-" + day, "is_show_page", "1"), FootPrintBean.class, true, callBack);
    }

    /**
     * 账号关联
     *
     * @param context
     * @param callBack
     */
    public void accountRelevant(Context context, CallBack callBack) {
        refreshToken(context, true, "auth/user/social_list", null, AccountsBean.class, true, callBack);
    }

    /**
     * 社交解绑
     *
     * @param context
     * @param tuId
     * @param callBack
     */
    public void delBind(Context context, String tuId, CallBack callBack) {
        refreshToken(context, true, "auth/user/social_unbind", getMap("tu_id", tuId), BaseBean.class, true, callBack);
    }

    /**
     * 微信绑定
     *
     * @param context
     * @param name
     * @param head_pic
     * @param unionId
     * @param callBack
     */
    public void addBind(Context context, String name, String head_pic, String unionId, CallBack callBack) {
        refreshToken(context, true, "auth/user/social_bind",
                getMap("oauth", "wx", "oauth_child", "open", "unionid", unionId, "nick_name", name, "head_pic", head_pic), BaseBean.class,true, callBack);
    }

    /**
     * 更换账号
     *
     * @param context
     * @param loginToken
     * @param authCode
     * @param callBack
     */
    public void changeMobile(Context context, String loginToken, String authCode, CallBack callBack) {
        refreshToken(context, true, "auth/user/change_mobile", getMap("mobile_key", loginToken, "captcha_code", authCode), BaseBean.class, true, callBack);
    }

    /**
     * vip充值-支付宝正式支付接口
     *
     * @param context
     * @param buyType
     * @param isGift
     * @param callBack
     */
    public void vipRechargeAlipay(Context context, String buyType, int isGift, CallBack callBack) {
        // Shares its endpoint with vipRechargeWechat. Only pay_type and the response class differ.
        refreshToken(context, true, "auth/vip/vip_recharge", getMap("buy_type", buyType, "is_gift", isGift + "", "pay_type", "alipay", "source_type", "app"), VipPayBean.class, true, callBack);
    }

    /**
     * 购买部分-支付宝支付参数生成接口
     *
     * @param context
     * @param goodsId
     * @param clerk_id
     * @param callBack
     */
    public void vipExchangeAlipay(Context context, int goodsId, int clerk_id, CallBack callBack) {
        refreshToken(context, true, "api/vip/vipExchangeAlipay", getMap("goods_id", goodsId + "", "clerk_id", clerk_id + ""), AliPayBean.class, true, callBack);
    }

    /**
     * 商品购买-支付宝支付参数生成接口
     *
     * @param context
     * @param orderSn
     * @param callBack
     */
    public void createPayOrderAlipay(Context context, String orderSn, CallBack callBack) {
        refreshToken(context, true, "order/order/createPayOrderAlipay", getMap("order_id", orderSn), AliPayOrderBean.class, true, callBack);
    }

    /**
     * vip充值-微信支付接口
     *
     * @param context
     * @param buyType
     * @param isGift
     * @param callBack
     */
    public void vipRechargeWechat(Context context, String buyType, int isGift, CallBack callBack) {
        // Same endpoint as vipRechargeAlipay, with pay_type "wechat" and a WeChat pay bean as the
        // response class.
        refreshToken(context, true, "auth/vip/vip_recharge", getMap("buy_type", buyType, "is_gift", isGift + "", "pay_type", "wechat", "source_type", "app"), PayBean.class, true, callBack);
    }

    /**
     * 购买部分-微信支付参数生成接口
     *
     * @param context
     * @param goodsId
     * @param clerk_id
     * @param callBack
     */
    public void vipExchangeWechat(Context context, int goodsId, int clerk_id, CallBack callBack) {
        refreshToken(context, true, "api/vip/vipExchangeWechat", getMap("goods_id", goodsId + "", "clerk_id", clerk_id + ""), PayBean.class, true, callBack);
    }

    /**
     * vip充值-微信、支付宝支付查询接口
     *
     * @param context
     * @param orderSn
     * @param callBack
     */
    public void vipRechargeQuery(Context context, String orderSn, CallBack callBack) {
        refreshToken(context, true, "auth/vipPay/vipOrderPayQuery", getMap("order_sn", orderSn), BaseBean.class, true, callBack);
    }

    /**
     * 商品支付-微信、支付宝支付查询接口(跳转订单详情)
     *
     * @param context
     * @param orderId
     * @param orderSn
     * @param callBack
     */
    public void queryOrder(Context context, String orderId, String orderSn, CallBack callBack) {
        refreshToken(context, true, "order/orderPay/orderPayQuery", getMap("order_id", orderId, "order_sn", orderSn), QueryOrderBean.class, true, callBack);
    }

    /**
     * 购买部分-微信支付支付查询接口
     *
     * @param context
     * @param orderSn
     * @param callBack
     */
    public void vipExchangeQuery(Context context, String orderSn, CallBack callBack) {
        refreshToken(context, true, "api/vip/vipExchangeQuery", getMap("order_id", orderSn), BaseBean.class, true, callBack);
    }

    /**
     * 商品确认结算
     *
     * @param context
     * @param cart_ids
     * @param callBack
     */
    public void orderComfirm(Context context, String cart_ids, CallBack callBack) {
        // The response class is the same as for buyNow, so both checkout paths fill the same
        // confirmation bean.
        refreshToken(context, true, true, "cart/cart/orderConfirm", getMap("cart_ids", cart_ids), BuyNowBean.class, true, callBack);
    }

    /**
     * 获取默认地址
     *
     * @param context
     * @param callBack
     */
    public void getDefaultAddress(Context context, CallBack callBack) {
        refreshToken(context, true, true, "auth/user_address/order_address", null, DefaultAddressBean.class, true, callBack);
    }

    /**
     * 积分商品预下单
     *
     * @param context
     * @param goodsId
     * @param callBack
     */
    public void intergralGoodsPreSubmit(Context context, String goodsId, CallBack callBack) {
        refreshToken(context, true, true, "integral/integralGoods/preSubmit", getMap("goods_id", goodsId), IntegralGoodsDetailBean.class, true, callBack);
    }

    /**
     * 积分商品订单详情
     *
     * @param context
     * @param orderId
     * @param callBack
     */
    public void integralOrderDetail(Context context, String orderId, CallBack callBack) {
        refreshToken(context, true, true, "api/integral/integralOrderDetail", getMap("order_id", orderId), OrderDetailBean.class, true, callBack);
    }

    /**
     * 选择不同优惠券进行优惠券价格计算
     *
     * @param context
     * @param act
     * @param user_coupon_id
     * @param goods_id
     * @param goods_num
     * @param item_id
     * @param callBack
     */
    public void chooseCoupon(Context context, String act, String user_coupon_id, String goods_id, String goods_num, String item_id, CallBack callBack) {
        refreshToken(context, true, "cart/cart/chooseCoupon",
                getMap("act", act, "user_coupon_id", user_coupon_id, "goods_id", goods_id, "goods_num", goods_num, "item_id", item_id), CalculateCartBean.class, true, callBack);
    }

    /**
     * 积分商品兑换
     *
     * @param context
     * @param goodsId
     * @param goodsNum
     * @param addressId
     * @param note
     * @param callBack
     */
    public void integralGoodsExchange(Context context, String goodsId, String goodsNum, String addressId, String note, CallBack callBack) {
        refreshToken(context, true, "integral/integralGoods/submitOrder",
                getMap("goods_id", goodsId, "goods_num", goodsNum, "address_id", addressId, "user_note", note), IntegralGoodsExchangeBean.class, true, callBack);
    }

    /**
     * 售后申请
     *
     * @param context
     * @param recId
     * @param reason
     * @param imgs
     * @param describe
     * @param type
     * @param callBack
     */
    public void returnGoods(Context context, int recId, String reason, String imgs, String describe, int goodsNum, int type, int isReceive, String expressSn, CallBack callBack) {
        refreshToken(context, true, "order/order/submitReturnGoods",
                getMap("rec_id", recId + "", "reason", reason, "imgs", imgs, "describe", describe, "goods_num", goodsNum + "", "type", type + "", "is_receive", isReceive + "", "express_number", expressSn),
                ReturnGoodsBean.class, true, callBack);
    }

    /**
     * 售后申请数据来源
     *
     * @param context
     * @param recId
     * @param callBack
     */
    public void returnGoodsFrom(Context context, int recId, CallBack callBack) {
        refreshToken(context, true, true, "order/order/returnGoodsPage", getMap("rec_id", recId + ""), ReturnGoodsFormBean.class, true, callBack);
    }

    /**
     * 售后详情
     *
     * @param context
     * @param rec_id
     * @param callBack
     */
    public void returnGoodsInfo(Context context, int rec_id, CallBack callBack) {
        refreshToken(context, true, true, "order/order/returnGoodsInfo", getMap("id", rec_id + ""), AfterDetailsBean.class, true, callBack);
    }

    /**
     * 提交订单
     *
     * @param context
     * @param addressId
     * @param couponId
     * @param goodsId
     * @param item_id
     * @param goodsNum
     * @param act
     * @param is_gift
     * @param found_id
     * @param note     订单留言
     * @param callBack
     */
    public void submitOrder(Context context, String addressId, int couponId, String goodsId, String item_id, String goodsNum, String act, int is_gift, int found_id, String note, CallBack callBack) {
        refreshToken(context, true, "order/order/submitOrder",
                getMap("address_id", addressId, "coupon_id", couponId + "", "goods_id", goodsId, "item_id", item_id, "goods_num", goodsNum, "act", act, "is_gift", is_gift + "", "found_id", found_id + "", "user_note", note),
                SubmitOrderBean.class, true, callBack);
    }

    /**
     * Vip兑换码兑换
     *
     * @param context
     * @param vipCode
     * @param callBack
     */
    public void vipExchange(Context context, String vipCode, CallBack callBack) {
        refreshToken(context, true, "auth/vip/vip_exchange", getMap("exchange_code", vipCode), BaseBean.class, true, callBack);
    }

    /**
     * 商品支付-微信支付参数生成接口
     *
     * @param context
     * @param orderSn
     * @param callBack
     */
    public void createPayOrderWechat(Context context, String orderSn, CallBack callBack) {
        refreshToken(context, true, "order/order/createPayOrderWechat", getMap("order_id", orderSn), OrderWxPayBean.class, true, callBack);
    }

    /**
     * 确认收货
     *
     * @param context
     * @param orderId
     * @param callBack
     */
    public void orderConfirm(Context context, String orderId, CallBack callBack) {
        refreshToken(context, true, "order/order/confirmOrder", getMap("order_id", orderId), BaseBean.class, true, callBack);
    }

    /**
     * 记录退款订单
     *
     * @param context
     * @param orderSn
     * @param callBack
     */
    public void recordRefundOrder(Context context, String orderSn, CallBack callBack) {
        // orderSn + "" sends a null id as the text "null", while methods that pass the String
        // directly keep it null.
        refreshToken(context, true, "api/Order/record_refund_order", getMap("id", orderSn + ""), BaseBean.class, true, callBack);
    }

    /**
     * 取消订单
     *
     * @param context
     * @param orderId
     * @param callBack
     */
    public void cancelOrder(Context context, String orderId, CallBack callBack) {
        refreshToken(context, true, "order/order/cancelOrder", getMap("order_id", orderId), BaseBean.class, true, callBack);
    }

    /**
     * 每日推荐列表
     *
     * @param context
     * @param page
     * @param callBack
     */
    public void moreOfficial(Context context, int page, CallBack callBack) {
        boolean showDialog = (page == 1);
        refreshToken(context, showDialog, showDialog, "api/dynamic/moreOfficial", getMap("page", page + ""), DailyPushBean.class, false, callBack);
    }

    /**
     * 积分兑换列表
     *
     * @param context
     * @param page
     * @param callBack
     */
    public void integralOrderList(Context context, int page, CallBack callBack) {
        boolean showDialog = (page == 1);
        refreshToken(context, showDialog, showDialog, "integral/integralGoods/integralOrderList", getMap("page", page + "", "is_show_page", "1"), IntegralListBean.class, true, callBack);
    }

    /**
     * 精选/热卖/新品列表
     *
     * @param context
     * @param typeId
     * @param pageNumber
     * @param callBack
     */
    public void bestGoodsList(Context context, String typeId, int pageNumber, CallBack callBack) {
        // A null or empty typeId is sent as "0".
        typeId = ObjectUtils.isEmpty(typeId) ? "0" : typeId;
        boolean showDialog = (pageNumber == 1);
        // Short form: showDialog controls the loading dialog only, and the load view is not driven.
        refreshToken(context, showDialog, "goods/goods/bestGoodsList", getMap("page", pageNumber + "", "type_id", typeId), IndexSelectListBean.class, true, callBack);
    }

    /**
     * 新品汇
     *
     * @param pageNumber
     * @param callBack
     */
    public void getFornewList(Context context, int pageNumber, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        refreshToken(context, showDialog, showDialog, "prom/forNew/forNewList", getMap("page", pageNumber + "", "ac_status", "3"), ForNewBean.class, true, callBack);
    }

    /**
     * 物流
     *
     * @param context
     * @param orderId
     * @param showDialog
     * @param isRetry
     * @param callBack
     */
    public void express(Context context, String orderId, boolean showDialog, boolean isRetry, CallBack callBack) {
        // orderId + "" turns a null id into the text "null".
        refreshToken(context, showDialog, isRetry, "order/order/expressRoute", getMap("order_id", orderId + ""), LogisticsBean.class, true, callBack);
    }

    /**
     * 积分商品物流
     *
     * @param context
     * @param orderId
     * @param showDialog
     * @param isRetry
     * @param callBack
     */
    public void expressInfo(Context context, String orderId, boolean showDialog, boolean isRetry, CallBack callBack) {
        refreshToken(context, isRetry, isRetry, "api/integral/expressInfo", getMap("order_id", orderId), LogisticsBean.class, true, callBack);
    }

    /**
     * 皮肤监测图片上传
     *
     * @param context
     * @param url
     * @param callBack
     */
    public void skinImgApi(Context context, String url, CallBack callBack) {
        refreshToken(context, false, "auth/user_skin_test/skin_test", getMap("image", url), SkinTestBean.class, true, callBack);
    }

    /**
     * vip充值金额查询
     *
     * @param context
     * @param buyType
     * @param isGift
     * @param callBack
     */
    public void vipRechargePrice(Context context, String buyType, String isGift, CallBack callBack) {
        // isHeader is false, so the price query runs without a token refresh even for a logged-in
        // user.
        refreshToken(context, false, "auth/vip/get_vip_Recharge_price", getMap("buy_type", buyType, "is_gift", isGift), VipRechargePriceBean.class, false, callBack);
    }

    /**
     * vip兑换金额查询
     *
     * @param context
     * @param id
     * @param num
     * @param callBack
     */
    public void vipExchangePrice(Context context, int id, int num, CallBack callBack) {
        refreshToken(context, false, "auth/vip/vip_exchange_price", getMap("id", id + ""), VipExchangePriceBean.class, false, callBack);
    }

    /**
     * 高德周边地图
     */
    public void gaodeAroundMap(Context context, double longitude, double latitude, int pageNumber, String keywords, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        refreshToken(context, showDialog, showDialog, "api/dynamic/GaodeAroundMap",
                getMap("longitude", longitude + "", "latitude", latitude + "", "page", pageNumber + "", "keywords", keywords), GaodeBean.class, true, callBack);
    }

    /**
     * 动态标签搜索
     */
    public void dynamicLabelsSearch(Context context, int searchType, String searchContent, int pageNumber, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        refreshToken(context, showDialog, showDialog, "api/dynamic/dynamicLabelsSearch",
                getMap("search_type", searchType + "", "search_content", searchContent, "page", pageNumber + ""), SelectTagsSearchBean.class, true, callBack);
    }

    /**
     * 动态标签列表
     */
    public void dynamicLabelsList(Context context, int getType, int pageNumber, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        refreshToken(context, showDialog, showDialog, "api/dynamic/dynamicLabelsList",
                getMap("get_type", getType + "", "page", pageNumber + ""), SelectTagsSearchBean.class, true, callBack);
    }

    /**
     * 首页二楼更新
     */
    public void second_floor_update(Context context, int id, String action, CallBack callBack) {
        refreshToken(context, false, "api/Index/second_floor_update", getMap("id", id + "", "action", action), BaseBean.class, true, callBack);
    }

    /**
     * 银联支付参数生成接口
     */
    public void createPayOrderUnionpay(Context context, String orderId, CallBack callBack) {
        refreshToken(context, false, "api/cart/createPayOrderUnionpay", getMap("order_id", orderId), CreatePayOrderUnionpayBean.class, true, callBack);
    }

    /**
     * 团长收益表格
     */
    public void myIncomeTable(Context context, int pageNumber, CallBack callBack) {
        refreshToken(context, false, "auth/income/income_table", getMap("page", pageNumber + ""), IncomeTable.class, true, callBack);
    }
    /**
     * 团长收益列表分页
     */
    public void myIncome(Context context, int pageNumber, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        refreshToken(context, showDialog, showDialog, "auth/income/income_list", getMap("page", pageNumber + "", "is_show_page", "1"), MyIncomeListBean.class, true, callBack);
    }

    /**
     * 我的下级
     */
    public void mySubordinates(Context context, int pageNumber, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        refreshToken(context, showDialog, showDialog, "auth/user/subordinates", getMap("page", pageNumber + "", "is_show_page", "1"), MyInvitationBean.class, true, callBack);
    }

    /**
     * 我的卡包
     *
     * @param context
     * @param cardType
     * @param pageNumber
     * @param callBack
     */
    public void myCard(Context context, int cardType, int pageNumber, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        refreshToken(context, showDialog, showDialog, "auth/user/my_card", getMap("card_type", cardType + "", "page", pageNumber + "", "is_show_page", "1"), MyCardBean.class, true, callBack);
    }

    /**
     * 提货卡兑换详情
     *
     * @param context
     * @param cardId
     * @param callBack
     */
    public void cardInfo(Context context, String cardId, CallBack callBack) {
        refreshToken(context, false, "order/order/orderCardInfo", getMap("card_id", cardId), MyPickUpCardBean.class, true, callBack);
    }

    /**
     * 提货卡兑换
     *
     * @param context
     * @param cardId
     * @param addressId
     * @param callBack
     */
    public void exchangeCard(Context context, int cardId, int addressId, CallBack callBack) {
        refreshToken(context, false, "order/order/useGoodsCard", getMap("card_id", cardId + "", "address_id", addressId + ""), BaseBean.class, true, callBack);
    }

    /**
     * 移动社区搜索
     *
     * @param context
     * @param tagId
     * @param data
     * @param pageNumber
     * @param callBack
     */
    public void searchDynamic(Context context, int tagId, String data, int pageNumber, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        refreshToken(context, showDialog, showDialog, "api/dynamic/searchDynamic", getMap("page", pageNumber + "", "tag_id", tagId + "", "data", data), CommunityBean.class, true, callBack);
    }

    /**
     * 推荐门店查询
     *
     * @param context
     * @param shopCode
     * @param pageNumber
     * @param callBack
     */
    public void checkClerk(Context context, String shopCode, int pageNumber, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        refreshToken(context, showDialog, showDialog, "crm/employee/check_clerk", getMap("page", pageNumber + "", "employee_code", shopCode, "is_show_page", "1"), CheckClerkBean.class, true, callBack);
    }

    /**
     * 门店列表
     *
     * @param context
     * @param pageNumber
     * @param callBack
     */
    public void shopList(Context context, int pageNumber, CallBack callBack) {
        // The same first-page rule for the load view and loading dialog, written inline.
        refreshToken(context, (pageNumber == 1), (pageNumber == 1), "api/shop/shopList", getMap("page", pageNumber + ""), ShopListBean.class, true, callBack);
    }

    /**
     * 门店详情
     *
     * @param context
     * @param shopId
     * @param callBack
     */
    public void shopDetail(Context context, String shopId, CallBack callBack) {
        // A dialog is always shown, and the request never retries.
        refreshToken(context, true, false, "api/shop/shopDetail", getMap("shop_id", shopId), ShopDetailBean.class, true, callBack);
    }

    /**
     * 门店提供的服务列表
     *
     * @param context
     * @param shopId
     * @param callBack
     */
    public void shopServiceList(Context context, String shopId, CallBack callBack) {
        refreshToken(context, true, "api/shop/shopServiceList", getMap("shop_id", shopId), ShopServiceListBean.class, true, callBack);
    }

    /**
     * 可以预约服务的城市
     *
     * @param context
     * @param serviceId
     * @param callBack
     */
    public void getCityByService(Context context, String serviceId, CallBack callBack) {
        refreshToken(context, true, "api/shop/getCityByService", getMap("service_id", serviceId), CityByServiceBean.class, true, callBack);
    }

    /**
     * 查询服务
     *
     * @param context
     * @param cityId
     * @param serviceId
     * @param callBack
     */
    public void getShopByCityAndService(Context context, String cityId, String serviceId, CallBack callBack) {
        refreshToken(context, true, "api/shop/getShopByCityAndService", getMap("city_name", cityId, "service_id", serviceId), ShopByCityAndServiceBean.class, true, callBack);
    }

    /**
     * 选择服务
     *
     * @param context
     * @param shopId
     * @param serviceId
     * @param dateTime
     * @param callBack
     */
    public void selectService(Context context, String shopId, String serviceId, String dateTime, CallBack callBack) {
        refreshToken(context, true, "api/shop/selectService", getMap("shop_id", shopId, "service_id", serviceId, "date_time", dateTime), SelectServiceBean.class, true, callBack);
    }

    /**
     * 预约服务
     *
     * @param context
     * @param shopId
     * @param serviceId
     * @param realName
     * @param mobile
     * @param dateTime
     * @param serviceTimeId
     * @param callBack
     */
    public void arrangeService(Context context, String shopId, String serviceId, String realName, String mobile, String dateTime, String serviceTimeId, CallBack callBack) {
        refreshToken(context, true, "api/shop/arrangeService", getMap("shop_id", shopId, "service_id", serviceId, "real_name", realName, "mobile", mobile, "date_time", dateTime, "service_time_id", serviceTimeId), ArrangeServiceBean.class, true, callBack);
    }

    /**
     * 预约列表
     *
     * @param context
     * @param page
     * @param arrangeType
     * @param callBack
     */
    public void arrangeList(Context context, int page, int arrangeType, CallBack callBack) {
        boolean showDialog = (page == 1);
        refreshToken(context, showDialog, showDialog, "api/shop/arrangeList", getMap("arrange_type", arrangeType + "", "page", page + ""), ArrangeListBean.class, true, callBack);
    }

    /**
     * 查询预约详情
     *
     * @param context
     * @param arrangeId
     * @param callBack
     */
    public void arrangeDetail(Context context, int arrangeId, CallBack callBack) {
        refreshToken(context, true, true, "api/shop/arrangeDetail", getMap("arrange_id", arrangeId + ""), ArrangeDetailBean.class, true, callBack);
    }

    /**
     * 修改预约时间
     *
     * @param context
     * @param arrangeId
     * @param dateTime
     * @param serviceTimeId
     * @param callBack
     */
    public void changeArrangeTime(Context context, int arrangeId, String dateTime, int serviceTimeId, CallBack callBack) {
        refreshToken(context, true, "api/shop/changeArrangeTime", getMap("arrange_id", arrangeId + "", "date_time", dateTime, "service_time_id", serviceTimeId + ""), ArrangeServiceBean.class, true, callBack);
    }

    /**
     * 取消预约
     *
     * @param context
     * @param arrangeId
     * @param callBack
     */
    public void cancelArrange(Context context, int arrangeId, CallBack callBack) {
        refreshToken(context, true, "api/shop/cancelArrange", getMap("arrange_id", arrangeId + ""), BaseBean.class, true, callBack);
    }

    /**
     * 催配送
     *
     * @param context
     * @param orderId
     * @param callBack
     */
    public void urgeDelivery(Context context, String orderId, CallBack callBack) {
        refreshToken(context, true, "order/order/urgeDelivery", getMap("order_id", orderId), BaseBean.class, true, callBack);
    }

    /**
     * 限时抢购列表
     *
     * @param context
     * @param pageNumber
     * @param callBack
     */
    public void limitedIndex(Context context, int pageNumber, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        refreshToken(context, showDialog, showDialog, "prom/flashSale/flashSaleList", getMap("page", pageNumber + "", "ac_status", "3"), LimitedListBean.class, true, callBack);
    }

    /**
     * 团购列表
     *
     * @param context
     * @param pageNumber
     * @param callBack
     */
    public void teamIndex(Context context, int pageNumber, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        refreshToken(context, showDialog, showDialog, "prom/teamBuy/teamBuyList", getMap("page", pageNumber + "", "ac_status", "3"), TeamIndexBean.class, true, callBack);
    }

    /**
     * 团购订单列表
     */
    public void team_order_list(Context context, String type, int pageNumber, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        refreshToken(context, showDialog, showDialog, "api/team/team_order_list", getMap("type", type, "page", pageNumber + ""), OrderCenterBean.class, true, callBack);
    }

    /**
     * 拼团详情
     */
    public void found(Context context, String foundId, CallBack callBack) {
        refreshToken(context, true, true, "api/team/found", getMap("found_id", foundId), TeamDetailBean.class, true, callBack);
    }

    /**
     * 拼团订单详情
     */
    public void team_order_detail(Context context, String foundId, CallBack callBack) {
        refreshToken(context, true, true, "api/team/team_order_detail", getMap("id", foundId), OrderDetailBean.class, true, callBack);
    }

    /**
     * 预售列表
     *
     * @param context
     * @param pageNumber
     * @param callBack
     */
    public void preSellIndex(Context context, int pageNumber, CallBack callBack) {
        boolean showDialog = (pageNumber == 1);
        refreshToken(context, showDialog, showDialog, "prom/preSell/preSellList", getMap("page", pageNumber + "", "ac_status", "3"), PresellIndexBean.class, true, callBack);
    }

    /**
     * 关于,协议
     *
     * @param context
     * @param callBack
     */
    public void agreement(Context context, CallBack callBack) {
        refreshToken(context, false, "api/index/agreement", null, AboutAgreementsBean.class, false, callBack);
    }

    /**
     * 首页未登陆弹窗
     *
     * @param context
     * @param callBack
     */
    public void alertUnLogin(Context context, CallBack callBack) {
        refreshToken(context, false, "index/index/unLoginAlert", null, IndexAlertBean.class, false, callBack);
    }

    /**
     * 首页登陆弹窗
     *
     * @param context
     * @param callBack
     */
    public void alertLogin(Context context, CallBack callBack) {
        refreshToken(context, false, "index/index/loginAlert", null, IndexAlertBean.class, false, callBack);
    }

    /**
     * vip兑换
     *
     * @param context
     * @param callBack
     */
    public void recGoodsList(Context context, CallBack callBack) {
        refreshToken(context, false, "api/integral/recGoodsList", null, RecGoodsListBean.class, false, callBack);
    }

    /**
     * 获取聊天记录
     *
     * @param context
     * @param adminUserId
     * @param page
     * @param callBack
     */
    public void historicalMessages(Context context, int adminUserId, int page, CallBack callBack) {
        // Asks for 50 messages per page, ordered by id descending, so newer messages come first.
        refreshToken(context, false, "customer_service/chats/history_messages",
                getMap("admin_user_id", adminUserId + "", "per_page", "50", "is_show_page", "1", "page", page + "", "order_by", "id,desc"), MessagesBean.class, false, callBack);
    }

    /**
     * 获取客服信息
     *
     * @param context
     * @param callBack
     */
    public void getCustomerInfo(Context context, CallBack callBack) {
        refreshToken(context, false, "customer_service/get_customer_info", null, CustomerBean.class, false, callBack);
    }

    /**
     * 查询我的邀请码
     *
     * @param callBack
     */
    public void getMyInviteQrCode(CallBack callBack) {
        // Fetches the invite code as raw bytes. This request goes straight through OkGo, bypassing
        // RequestUtils and refreshToken. The stored Authorization is sent as it is, with no expiry
        // check, and the headers and the encrypted "data" field are built here.
        int width = 500;
        HashMap params = getMap("width", width + "");
        // getEncrypt returns null if serialising or encrypting throws.
        String data = getEncrypt(params);
        // Authorization is read from storage at call time, so a token renewed by an earlier
        // request is picked up.
        OkGo.<byte[]>post(UCS.BASE_URL + "auth/info/myInviteQrCode")
                .headers("Authorization", UserInforSPUtils.getAuthorization())
                .headers("DFO-VERSION", UCS.API_VERSION)
                .headers("source", "android")
                .headers("Mobile-Version", Build.VERSION.RELEASE)
                .params("data", data)
                .execute(new AbsCallback<byte[]>() {
                    @Override
                    public void onSuccess(Response<byte[]> response) {

                        // The raw bytes go to callBack.onSuccess unchanged, with no bean parsing.
                        // Only the success path calls callBack.
                        callBack.onSuccess(response.body());
                    }

                    @Override
                    public byte[] convertResponse(okhttp3.Response response) throws Throwable {
                        // The whole response body is read into memory as one byte array.
                        return response.body().bytes();
                    }
                });
    }


    /**
     * Serialises the map to JSON with Gson, encrypts it with DesUtils, and removes line breaks so
     * the result is a single-line form value. Any exception is swallowed and null is returned.
     */
    public String getEncrypt(HashMap<String, Object> map) {
        try {
            //加密okhttp 请求参数
            String jsonMap = new Gson().toJson(map);
            String data = DesUtils.encrypt(jsonMap).replaceAll("\n", "");
            LogUtils.dTag("OkHttp加密前", jsonMap);
            return data;
        } catch (Exception e) {
        }
        return null;
    }


}
