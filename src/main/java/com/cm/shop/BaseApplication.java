/*
 * Prepares the process at startup and holds helpers shared by the rest of the app. onCreate stores
 * the instance, sets up the utility library and logging, applies a saved server address and
 * pre-initializes Umeng without collecting device data. The full SDK setup waits for init(), which
 * must be called only after privacy consent; the isInit flag, checked under the object's lock,
 * makes every later call a no-op. getStatusBarHeight measures once and caches the value in
 * statusBarHeight.
 */
package com.cm.shop;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.cm.shop.constants.Toggles;
import com.cm.shop.constants.UCS;
import com.cm.shop.framwork.utils.StatusBarUtils;
import com.cm.shop.utils.UserInforSPUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

/**
 * 应用入口（清单里的 application）。
 * onCreate 只做不涉及隐私的准备：工具库初始化、开发者"环境切换"保存的服务器地址生效、友盟预初始化。
 * 第三方 SDK 的正式初始化在用户同意隐私政策后由 SplashActivity 调用 init() 完成，每个进程只做一次。
 */
public class BaseApplication extends Application {

    private static final String TAG = "BaseApplication";
    /**
     * 友盟 AppKey 和渠道。
     */
    private static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
    private static final String UMENG_CHANNEL = "android";

    /**
     * Returned by getInstance; it is null until onCreate has run, then refers to the single
     * Application object of the process.
     */
    private static BaseApplication instance;

    /**
     * Read and written only inside the synchronized init(), so the lock alone makes it visible
     * across threads.
     */
    private boolean isInit;
    /**
     * -1 marks "not measured yet"; any negative value makes getStatusBarHeight measure again,
     * while 0 or more is returned as is.
     */
    private int statusBarHeight = -1;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        LogUtils.getConfig().setLogSwitch(!Toggles.isCloseLogUtils);
        applyStoredApiUrl();
        // Throwable rather than Exception is caught, so even an Error raised by the SDK is only
        // logged and startup continues.
        try {
            // 预初始化不采集设备信息，同意隐私政策前可以调用
            UMConfigure.preInit(this, UMENG_APPKEY, UMENG_CHANNEL);
        } catch (Throwable e) {
            Log.e(TAG, "UMConfigure.preInit: " + e);
        }
    }

    /**
     * 环境切换页（ChangeFormalActivity）用 UserInforSPUtils.putApiUrl 保存地址后退出应用，
     * 下次启动在这里让保存的地址生效；从未保存过时保持 UCS.BASE_URL 的默认值。
     */
    private void applyStoredApiUrl() {
        if (!SPUtils.getInstance(UCS.SP_NAME).contains(UCS.API_URL)) {
            return;
        }
        String apiUrl = UserInforSPUtils.getApiUrl();
        // An empty value also keeps the default; otherwise a value like "…/api" gets a "/"
        // appended below, and "…/api/" is kept unchanged.
        if (TextUtils.isEmpty(apiUrl)) {
            return;
        }
        // Retrofit 的 baseUrl 必须以 "/" 结尾
        UCS.BASE_URL = apiUrl.endsWith("/") ? apiUrl : apiUrl + "/";
    }

    /**
     * 用户同意隐私政策后初始化第三方 SDK：友盟统计、极光推送（并保存推送 id）、极光魔链、ShareSDK。
     * 重复调用只在第一次生效。
     */
    public synchronized void init() {
        if (isInit) {
            return;
        }
        // The flag is set before any SDK call, so if a later call throws, a second init() will not
        // retry. Only the Umeng block is inside try; failures from JPush, JMLink or ShareSDK
        // propagate to the caller.
        isInit = true;
        try {
            // Umeng logging, like the JPush debug mode below, is on only when Toggles.isRelease is
            // false.
            UMConfigure.setLogEnabled(!Toggles.isRelease);
            UMConfigure.init(this, UMENG_APPKEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);
            // 页面统计由 BaseActivity 的 MobclickAgent.onResume/onPause 完成
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
        } catch (Throwable e) {
            Log.e(TAG, "UMConfigure.init: " + e);
        }
        JPushInterface.setDebugMode(!Toggles.isRelease);
        JPushInterface.init(this);
        // Only a non-empty registration id is written, so an id saved on an earlier run is kept
        // when this call returns nothing.
        String pushId = JPushInterface.getRegistrationID(this);
        if (!TextUtils.isEmpty(pushId)) {
            UserInforSPUtils.putPushId(pushId);
        }
        JMLinkAPI.getInstance().init(this);
        ShareSDK.initSDK(this);
    }

    public Context getContext() {
        return getApplicationContext();
    }

    /**
     * 状态栏高度（像素），第一次调用时读取后缓存。
     */
    public int getStatusBarHeight() {
        if (statusBarHeight < 0) {
            int height = 0;
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                height = getResources().getDimensionPixelSize(resourceId);
            }
            // StatusBarUtils is the fallback when the resource is missing or gives 0; its result
            // is cached even if it is 0.
            if (height <= 0) {
                height = StatusBarUtils.getStatusBarHeight(this);
            }
            statusBarHeight = height;
        }
        return statusBarHeight;
    }
}
