/*
 * Single shared entry point for login actions: opening the login screen, starting a WeChat or QQ
 * login, saving or clearing the stored session, and routing after success. getLoginUtils creates
 * the instance lazily with double-checked locking. loginThree builds a LoginApi and keeps it in
 * the api field, so removeContext can later release that object's activity. saveLoginState writes
 * the profile through UserInforSPUtils, closes the login screens and then calls setStartRoute.
 * setStartRoute opens the destination chosen by the type and refreshes open goods pages.
 */
package share.cm.utils.login;

import android.content.Intent;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.MainActivity;
import com.cm.shop.R;
import com.cm.shop.framwork.base.ActivityManager;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.goods.activity.GoodsActivity;
import com.cm.shop.mine.activity.BindMobileActivity;
import com.cm.shop.mine.activity.LoginActivity;
import com.cm.shop.mine.activity.SkinTestActivity;
import com.cm.shop.oneLogin.LoginTransitActivity;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.utils.urlanalysis.MatchingUrlUtils;
import com.cm.shop.utils.urlanalysis.URL;
import com.geetest.onelogin.OneLoginHelper;

import java.util.Stack;

import share.cm.utils.share.CheckAvilibleUtils;

/**
 * 双重检查实现单例
 */
public class LoginUtils {

    private static LoginUtils mLoginUtils;
    /**
     * Most recent LoginApi built by loginThree. It stays null until the first third-party login,
     * which is why removeContext checks it.
     */
    private LoginApi api;

    private LoginUtils(){

    }

    public static LoginUtils getLoginUtils(){
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from creating two instances.
        if(mLoginUtils==null){
            synchronized (LoginUtils.class){
                if(mLoginUtils==null){
                    mLoginUtils=new LoginUtils();
                }
            }
        }
        return mLoginUtils;
    }
    /**
     * Starts a third-party login only when the matching client app is installed. A missing client
     * shows a toast, and any platform name other than WeChat or QQ does nothing. Each call builds
     * a new LoginApi and sets type, url and platform before login, because login reads the
     * platform immediately.
     */
    public void loginThree(BaseActivity mContext, String platform,int type,String url){
        boolean isPost=false;
        if(ObjectUtils.equals(platform,Wechat.NAME)){
            if(!CheckAvilibleUtils.isWeixinAvilible(mContext)) {
                Tos.showShortToastSafe("未安装微信客户端");
            }else{
                isPost=true;
            }
        }else if(ObjectUtils.equals(platform,QQ.NAME)){
            if(!CheckAvilibleUtils.isQQClientAvailable(mContext)) {
                Tos.showShortToastSafe("未安装QQ客户端");
            }else{
                isPost=true;
            }
        }
        if(isPost) {
            api = new LoginApi();
            api.setType(type);
            api.setUrl(url);
            api.setPlatform(platform);
            api.login(mContext);
        }
    }
    public void onLogin() {
       // Uses URL.DEFAULT as the route type with no url.
       onLogin(URL.DEFAULT, null);
    }
    public void onLogin(int type) {
        onLogin(type, null);
    }


    /**
     * 登录
     * @param type 登录成功后的跳转类型
     * @param url  登录成功后跳转的链接
     */
    public void onLogin(int type, String url) {
        // Launches the transit screen from the top activity, carrying the type and the url so the
        // route after login is known. The url is added only when it is non-empty. R.anim.a5 is the
        // enter animation, with no exit animation.
        BaseActivity mContext = ActivityManager.getActivityManager().currentActivity();
        Intent intent = new Intent(mContext, LoginTransitActivity.class);
        intent.putExtra("type", type);
        if(ObjectUtils.isNotEmpty(url)){
            intent.putExtra("url", url);
        }
        mContext.startActivity(intent);
        mContext.overridePendingTransition(R.anim.a5,0);
    }
    /**
     *保存登录状态
     */
    public void saveLoginState(int type,String url,int isNewUser,String authorization,long authorizationExp,int
            user_id,int sex,String head_pic,String username,String nick_name,int is_vip) {
        // The login flag and profile are written before the screens close and routing runs. The
        // from-user id is reset to empty on every login.
        UserInforSPUtils.putUserLogin(true);

        UserInforSPUtils.putUserId(user_id);
        UserInforSPUtils.putUserSex(sex);
        UserInforSPUtils.putHeadPic(head_pic);
        UserInforSPUtils.putUserName(username);
        UserInforSPUtils.putNickName(nick_name);
        UserInforSPUtils.putUserVip(is_vip);
        UserInforSPUtils.putIsNew(isNewUser);//是否是新用户
        UserInforSPUtils.putFromUserId("");//用户来源ID
        removeContext();
        OneLoginHelper.with().dismissAuthActivity();
        ActivityManager.getActivityManager().finishActivity(LoginTransitActivity.class, LoginActivity.class, BindMobileActivity.class);
        Tos.showShortToastSafe("登录成功");
        setStartRoute(type,url);
    }

    /**
     * 保存userToken
     */
    public void saveAuthorizationAndExp(String authorization,long authorizationExp){
        // Also marks the user as logged in, so storing a token sets the login flag even before the
        // profile has been loaded.
        UserInforSPUtils.putUserLogin(true);
        UserInforSPUtils.putAuthorization(authorization);
        UserInforSPUtils.putAuthorizationExp(authorizationExp);
    }
    public void removeContext(){
        if(api!=null){
            api.removeContext();
        }
    }
    /**
     * 跳转路由
     */

    private void setStartRoute(int routeType, String url) {
        // TYPE_MINE switches MainActivity to fragment index 3. TYPE_MATCH opens the url from the
        // current activity. TYPE_SKIN_TEST reloads the skin image only if that screen is found.
        // Other types do nothing in this switch.
        switch (routeType) {
            case URL.TYPE_MINE:
                //个人中心-登录
                MainActivity mainActivity = (MainActivity) ActivityManager.getActivityManager().getToActivity(MainActivity.class);
                mainActivity.selectFragment(3);
                break;
            case URL.TYPE_MATCH:
                MatchingUrlUtils.startActivity(ActivityManager.getActivityManager().currentActivity(), url);
                break;
            case URL.TYPE_SKIN_TEST:
                //皮肤测试
                SkinTestActivity toActivity = (SkinTestActivity) ActivityManager.getActivityManager().getToActivity(SkinTestActivity.class);
                if(toActivity!=null){
                   toActivity.setSkinImgApi();
                }
                break;
            default:
                break;
        }
        // Whatever the route, every goods detail screen still on the stack is cast to
        // GoodsActivity and reloads its data.
        Stack<BaseActivity> goodsDetailsActivities = ActivityManager.getActivityManager().getGoodsDetailsActivities();
        if(ObjectUtils.isNotEmpty(goodsDetailsActivities)){
            for (int i = 0; i < goodsDetailsActivities.size(); i++) {
                GoodsActivity goodsActivity = (GoodsActivity) goodsDetailsActivities.get(i);
                goodsActivity.getInfoData();
            }
        }
    }

    /**
     * Resets every stored session and profile value, including the channel ids, to false, empty
     * strings or zero. Unlike saveLoginState, it closes no screens.
     */
    public void saveLoginOutState() {
        UserInforSPUtils.putUserLogin(false);
        UserInforSPUtils.putAuthorization("");
        UserInforSPUtils.putAuthorizationExp(0L);
        UserInforSPUtils.putUserId(0);
        UserInforSPUtils.putUserSex(0);
        UserInforSPUtils.putHeadPic("");
        UserInforSPUtils.putUserName("");
        UserInforSPUtils.putNickName("");
        UserInforSPUtils.putUserVip(0);
        UserInforSPUtils.putHasConsum(0);
        UserInforSPUtils.putFromUserId("");

        UserInforSPUtils.putChannelId("");
        UserInforSPUtils.putChannelStaffId("");
    }
}
