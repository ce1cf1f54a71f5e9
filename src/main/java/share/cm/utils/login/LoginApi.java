/*
 * Runs a WeChat or QQ login through ShareSDK and turns a WeChat result into either an app login or
 * an account bind. Callers set the platform name, type and url, then call login, which registers a
 * listener and requests user info. The listener posts each user-info result as a Message to a
 * Handler on the main looper, so handleMessage runs on the main thread. A completed WeChat result
 * goes to addBind when the type is URL.TYPE_WX_BIND. Otherwise it goes to ThirdLoginWx, which
 * exchanges the unionid for a token and then either stores the profile or opens the mobile-binding
 * screen.
 */
package share.cm.utils.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.base.ActivityManager;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.activity.AccountsActivity;
import com.cm.shop.mine.activity.BindMobileActivity;
import com.cm.shop.mine.activity.LoginActivity;
import com.cm.shop.mine.bean.TokenBean;
import com.cm.shop.mine.bean.UserInfo;
import com.cm.shop.oneLogin.LoginTransitActivity;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.utils.urlanalysis.URL;
import com.geetest.onelogin.OneLoginHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginApi implements Handler.Callback {
    private static final String TAG="LoginApi";
    /**
     * Platform chosen by the last login call. handleMessage reads its name and can request user
     * info from it again, so login must run before any message arrives.
     */
    private Platform plat;
    /**
     * Message what codes passed from the listener to handleMessage. Only the error and complete
     * codes have a case there, so a cancel message falls through with no action.
     */
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_COMPLETE = 3;
    private static final int MSG_AUTH_CANCEL = 1;
    private Handler handler;
    private String platform;
    /**
     * Flow type. URL.TYPE_WX_BIND selects binding instead of login, and the value is also
     * forwarded to BindMobileActivity.
     */
    private int mType;
    private BaseActivity mContext;
    private String mUrl;

    public LoginApi(){
        // Binding the handler to the main looper means SDK callbacks, on whatever thread they
        // arrive, are handled on the UI thread, where the toasts and activity starts happen.
        handler = new Handler(Looper.getMainLooper(), this);

    }
    /**
     * Must be set before login, because login looks the name up at once. A null value makes login
     * return without doing anything.
     */
    public void setPlatform(String pflatform){
        platform=pflatform;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * Keeps the activity for the later API calls and intent. The activity is stored even when the
     * method then returns early because the platform is null or unknown.
     */
    public void login(BaseActivity context){
        mContext = context;
        if(platform==null)return;
         plat = ShareSDK.getPlatform(platform);
        if(plat==null)return;
        // When a valid authorization already exists, it is removed and the method returns without
        // requesting user info, so this call starts no login.
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
            return;
        }
        plat.SSOSetting(false);
        // Each callback forwards only user-info actions and ignores other action codes. Errors are
        // printed as well.
        plat.setPlatformActionListener(new PlatformActionListener() {

            public void onError(Platform plat, int action, Throwable t) {
                if (action == Platform.ACTION_USER_INFOR) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_ERROR;
                    msg.arg2 = action;
                    msg.obj = t;
                    handler.sendMessage(msg);
                }
                t.printStackTrace();
            }

            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                if (action == Platform.ACTION_USER_INFOR) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_COMPLETE;
                    msg.arg2 = action;
                    // Packs the platform name with the result map. handleMessage reads the map at
                    // index 1.
                    msg.obj = new Object[] {plat.getName(), res};
                    handler.sendMessage(msg);
                }
            }

            public void onCancel(Platform plat, int action) {
                if (action == Platform.ACTION_USER_INFOR) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_CANCEL;
                    msg.arg2 = action;
                    msg.obj = plat;
                    handler.sendMessage(msg);
                }
            }
        });
        // Starts the user-info request whose outcome reaches the listener above.
        plat.showUser(null);

    }

    /**
     * Returns false, so the Handler's own handleMessage also runs. Because this Handler is a plain
     * instance built with a callback, that adds nothing.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch(msg.what) {
            case MSG_AUTH_ERROR: {// 用户授权失败
                Throwable throwable = (Throwable) msg.obj;
                // A non-empty message containing "ret" is parsed as JSON. A ret of 100030 drops
                // the QQ authorization, requests user info from the same platform again and asks
                // the user to log in again. Other ret values show nothing. A parse failure, or a
                // message without "ret", shows the failure text.
                if(!TextUtils.isEmpty(throwable.getMessage())) {
                    if (throwable.getMessage().contains("ret")) {
                        try {
                            JSONObject jsonObject = new JSONObject(throwable.getMessage());
                            int ret = jsonObject.getInt("ret");
                            if (ret == 100030) {
                                ShareSDK.getPlatform(QQ.NAME).removeAccount(true);
                                plat.showUser(null);
                                Tos.showShortToastSafe("授权已失效，请重新登录或切换账号");
                            }
                        } catch (JSONException e) {
                            Tos.showShortToastSafe("登录失败" + throwable.getMessage());
                        }
                    } else {
                        Tos.showShortToastSafe("登录失败" + throwable.getMessage());
                    }
                }else{
                    // With an empty message, the exception's string form is matched against the
                    // client-missing exception names to show an install hint. Other exceptions
                    // show no toast.
                    if (throwable != null) {
                        String s = throwable.toString();
                        if (s.contains("WechatClientNotExistException")) {
                            Tos.showShortToastSafe("未安装微信客户端");
                        } else if (s.contains("QQClientNotExistException")) {
                            Tos.showShortToastSafe("未安装QQ客户端");
                        }
                    }else{
                        Tos.showShortToastSafe("登录失败");
                    }
                }
            }
            break;
            case MSG_AUTH_COMPLETE: {// 用户授权完成
                // obj is the Object[] built in onComplete. The platform name is taken from the
                // plat field rather than from objs[0].
                Object[] objs = (Object[]) msg.obj;
                HashMap<String, Object> map = (HashMap<String, Object>) objs[1];
                // The WeChat map supplies nickname, headimgurl and unionid. All three go to the
                // server in both branches.
                if (plat.getName().equals(Wechat.NAME)) {
                    String nickname = (String) map.get("nickname");
                    String headimgurl = (String) map.get("headimgurl");
                    String unionid = (String) map.get("unionid");
                    if(mType==URL.TYPE_WX_BIND) {
                        addBind(nickname, headimgurl, unionid);
                    }else {
                        ThirdLoginWx(nickname, headimgurl, unionid);
                    }

                } else if (plat.getName().equals(QQ.NAME)) {
                    String nickname = (String) map.get("nickname");
                }
            }
            break;
        }
        return false;
    }

    /**
     * Binds the WeChat profile through the API. On success, the screen is refreshed through
     * accountRelevant only when the context is an AccountsActivity. A failure toasts the message
     * the callback receives.
     */
    private void addBind(String nickname, String headimgurl, String unionid) {
        ApiUtils.getApiUtils().addBind(mContext, nickname, headimgurl, unionid, new CallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                if(mContext instanceof AccountsActivity){
                    ((AccountsActivity)mContext).accountRelevant();
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
            }
        });
    }

    /**
     * 微信登录
     */
    private void ThirdLoginWx(final String nick_name, final String head_pic, final String unionid) {
        // Exchanges the unionid for a token. On success, the token and its expiry are stored
        // through LoginUtils before the profile request is made.
        ApiUtils.getApiUtils().wxAuth(mContext, unionid, new CallBack<TokenBean>() {
            @Override
            public void onSuccess(TokenBean bean) {
                super.onSuccess(bean);
                LoginUtils.getLoginUtils().saveAuthorizationAndExp(bean.getAccess_token(), bean.getExpires_in());
                // Writes the returned profile to UserInforSPUtils and resets the from-user id to
                // empty. It then dismisses the OneLogin auth page, finishes the transit, login and
                // bind-mobile activities, and shows a success toast.
                ApiUtils.getApiUtils().getUserInfo(mContext, true, new CallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo info) {
                        super.onSuccess(info);
                        UserInforSPUtils.putUserLogin(true);
                        UserInforSPUtils.putUserId(info.getUser_id());
                        UserInforSPUtils.putUserSex(info.getSex());
                        UserInforSPUtils.putHeadPic(info.getHead_pic());
                        UserInforSPUtils.putUserName(info.getUsername());
                        UserInforSPUtils.putUserVip(info.isIs_vip() ? 1 : 0);
                        UserInforSPUtils.putFromUserId("");
                        UserInforSPUtils.putHasConsum(info.getHas_consum());

                        OneLoginHelper.with().dismissAuthActivity();
                        ActivityManager.getActivityManager().finishActivity(LoginTransitActivity.class, LoginActivity.class, BindMobileActivity.class);
                        Tos.showShortToastSafe("登录成功");
                    }

                });

            }

            // This outcome opens BindMobileActivity instead of finishing login. It passes the
            // WeChat unionid, nickname and avatar plus type and url, so that screen has everything
            // this flow collected.
            @Override
            public void onWechatBind() {
                super.onWechatBind();
                Intent intentWechat = new Intent(mContext, BindMobileActivity.class);
                intentWechat.putExtra("unionid", unionid);
                intentWechat.putExtra("nick_name", nick_name);
                intentWechat.putExtra("head_pic", head_pic);
                intentWechat.putExtra("type", mType);
                intentWechat.putExtra("url", mUrl);
                mContext.startActivity(intentWechat);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
            }
        });
    }
    /**
     * Drops the activity reference. LoginUtils.removeContext reaches this through its api field
     * when login state is saved.
     */
    public void removeContext(){
        if(mContext!=null){
            mContext=null;
        }
    }
}
