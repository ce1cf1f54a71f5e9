/*
 * Runs a one-tap login with a fallback. initData asks for the read-phone-state permission, and the
 * grant callback starts OneLoginHelper. It either reuses a still-valid pre-fetch or pre-fetches,
 * then shows the auth page, which yields token, process_id and authcode. oneLogin trades these at
 * the server for a TokenBean, saves it, fetches UserInfo and calls LoginUtils.saveLoginState with
 * mType and mUrl. Every failure path goes through toLoginActivity. The shared isDone flag, set on
 * success or on fallback, makes every later callback return early, so at most one exit runs.
 */
package com.cm.shop.oneLogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.activity.LoginActivity;
import com.cm.shop.mine.bean.TokenBean;
import com.cm.shop.mine.bean.UserInfo;
import com.cm.shop.utils.UserInforSPUtils;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONObject;

import share.cm.utils.login.LoginUtils;

/**
 * 登录中转页：LoginUtils.onLogin 打开的登录入口（带 type 与 url，登录成功后按它们跳转）。
 * 先取读取手机状态权限，再用极验一键登录（OneLoginHelper）取本机号码的登录凭证，交给服务端
 * auth/user/one_login 换取登录 token；权限被拒、一键登录不可用或失败时，转到验证码登录页
 * LoginActivity（同样带上 type 与 url）。本页没有自己的内容，只是一键登录授权页下面的过渡。
 */
public class LoginTransitActivity extends BaseActivity {

    /**
     * 极验一键登录的应用 id（后台申请，接入时替换）
     */
    private static final String ONE_LOGIN_APP_ID = "YOUR_ONELOGIN_APP_ID";
    /**
     * 预取号超时（毫秒）
     */
    private static final int PRE_TOKEN_TIMEOUT = 5000;
    /**
     * 一键登录结果里表示成功的 status
     */
    private static final int STATUS_SUCCESS = 200;

    /**
     * 登录成功后的跳转类型，-1 表示不跳转
     */
    private int mType;
    /**
     * 登录成功后跳转的链接，可为空
     */
    private String mUrl;
    /**
     * 已转去验证码登录页或已登录，之后的一键登录回调不再处理
     */
    private boolean isDone;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_login_transit;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        // Hidden so this pass-through page draws nothing above the auth screen.
        getmTitleBar().setVisibility(View.GONE);
        // getIntExtra falls back to -1, the no-redirect value, when the caller sent no type.
        mType = getIntent().getIntExtra("type", -1);
        // Null when absent. It is passed on as is to saveLoginState and is forwarded to
        // LoginActivity only when non-empty.
        mUrl = getIntent().getStringExtra("url");
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void initData() {
        // 一键登录要读本机号码所属运营商：有权限时回调 onReadPhoneStatePermission，
        // 被拒时 BaseActivity 关闭本页并打开 LoginActivity
        getReadPhoneStatePermission();
    }

    @Override
    protected void onReadPhoneStatePermission() {
        super.onReadPhoneStatePermission();
        OneLoginHelper oneLoginHelper = OneLoginHelper.with();
        // Initialised with the application context, which outlives this short-lived page.
        oneLoginHelper.init(getApplicationContext());
        if (oneLoginHelper.isPreGetTokenResultValidate()) {
            //上次预取号结果仍有效，直接拉起授权页
            requestToken();
        } else {
            oneLoginHelper.preGetToken(ONE_LOGIN_APP_ID, PRE_TOKEN_TIMEOUT, new AbstractOneLoginListener() {
                @Override
                public void onResult(final JSONObject jsonObject) {
                    // The result is handled on the UI thread, whatever thread the listener calls
                    // from, so isDone and startActivity are only touched there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isSuccess(jsonObject)) {
                                requestToken();
                            } else {
                                //预取号失败（无SIM卡、未开数据网络等）
                                toLoginActivity();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 拉起一键登录授权页，用户确认后拿到 token、process_id 和 authcode
     */
    private void requestToken() {
        // Returns early once a fallback or login has finished, or while the page is closing, so a
        // late pre-fetch result cannot open the auth page over LoginActivity.
        if (isDone || isFinishing()) {
            return;
        }
        // An unconfigured builder, so the auth page uses OneLogin's default look.
        OneLoginThemeConfig themeConfig = new OneLoginThemeConfig.Builder().build();
        OneLoginHelper.with().requestToken(themeConfig, new AbstractOneLoginListener() {
            @Override
            public void onResult(final JSONObject jsonObject) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess(jsonObject)) {
                            // optString returns an empty string for a missing key, and oneLogin
                            // treats an empty token or process_id as a failure.
                            oneLogin(jsonObject.optString("token"),
                                    jsonObject.optString("process_id"),
                                    jsonObject.optString("authcode"));
                        } else {
                            //用户选择其他方式登录、取消或取号失败
                            toLoginActivity();
                        }
                    }
                });
            }
        });
    }

    /**
     * 用一键登录凭证向服务端换取登录 token，再拉取用户信息并保存登录状态
     */
    private void oneLogin(String token, String processId, String authCode) {
        if (isDone || isFinishing()) {
            return;
        }
        // Only token and process_id are required here; an empty authcode is still sent. For
        // example, a result with status 200 but no token still falls back to LoginActivity.
        if (ObjectUtils.isEmpty(token) || ObjectUtils.isEmpty(processId)) {
            toLoginActivity();
            return;
        }
        ApiUtils.getApiUtils().oneLogin(this, token, processId, authCode, new CallBack<TokenBean>() {
            @Override
            public void onSuccess(TokenBean tokenBean) {
                super.onSuccess(tokenBean);
                final String authorization = tokenBean.getAccess_token();
                final long authorizationExp = tokenBean.getExpires_in();
                // Stored before the profile request is made.
                LoginUtils.getLoginUtils().saveAuthorizationAndExp(authorization, authorizationExp);
                ApiUtils.getApiUtils().getUserInfo(getmContext(), true, new CallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        super.onSuccess(userInfo);
                        // Set before saveLoginState, so a one-login callback that arrives during
                        // the hand-off is ignored.
                        isDone = true;
                        UserInforSPUtils.putHasConsum(userInfo.getHas_consum());
                        // 保存用户信息、关闭授权页和所有登录页，再按 type/url 跳转
                        LoginUtils.getLoginUtils().saveLoginState(mType, mUrl, UserInforSPUtils.getIsNew(),
                                authorization, authorizationExp, userInfo.getUser_id(), userInfo.getSex(),
                                userInfo.getHead_pic(), userInfo.getUsername(), userInfo.getUsername(),
                                userInfo.isIs_vip() ? 1 : 0);
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        Tos.showShortToastSafe(msg);
                        toLoginActivity();
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                Tos.showShortToastSafe(message);
                toLoginActivity();
            }
        });
    }

    private boolean isSuccess(JSONObject jsonObject) {
        // A null result, or one without status, reads 0 from optInt; 0 is not 200, so it counts as
        // a failure.
        return jsonObject != null && jsonObject.optInt("status") == STATUS_SUCCESS;
    }

    /**
     * 一键登录不可用时转到验证码登录页，带上登录后的跳转信息
     */
    private void toLoginActivity() {
        if (isDone || isFinishing()) {
            return;
        }
        // Set before the activity starts, so any callback still pending returns at the guard above
        // instead of starting LoginActivity again.
        isDone = true;
        Intent intent = new Intent(this, LoginActivity.class);
        // type is always sent, -1 included. url is added only when non-empty, so LoginActivity
        // reads null rather than an empty string.
        intent.putExtra("type", mType);
        if (ObjectUtils.isNotEmpty(mUrl)) {
            intent.putExtra("url", mUrl);
        }
        startActivity(intent);
        finishActivity();
    }

    @Override
    protected void delayOnclick(View v) {

    }
}
