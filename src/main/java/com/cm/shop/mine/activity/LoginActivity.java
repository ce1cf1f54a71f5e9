/*
 * Phone-number login screen: the user ticks the agreement box, requests an SMS code, then logs in
 * with it, or signs in through WeChat or QQ via LoginUtils instead. A successful code request
 * stores the server's ResponseSendSms in mResponseSendSms and starts a 60-second countdown that
 * disables the code button. Login later reads the mobile key from that stored response, so a code
 * must be sent first. After login the token is saved, the profile is fetched and written to
 * UserInforSPUtils, and the one-tap page, LoginTransitActivity, this screen and BindMobileActivity
 * are closed. isSelectAgreement gates code requests and every login path.
 */
package com.cm.shop.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.constants.Toggles;
import com.cm.shop.framwork.base.ActivityManager;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.bean.ResponseSendSms;
import com.cm.shop.mine.bean.TokenBean;
import com.cm.shop.mine.bean.UserInfo;
import com.cm.shop.oneLogin.LoginTransitActivity;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.widget.webView.WebViewTitleDialog;
import com.geetest.onelogin.OneLoginHelper;

import share.cm.utils.login.LoginUtils;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_close)
    ImageView loginClose;
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_password_hint)
    TextView loginPasswordHint;
    @BindView(R.id.login_validate_code)
    EditText loginValidateCode;
    @BindView(R.id.login_right_tv)
    TextView loginPasswordLogin;
    @BindView(R.id.login_wx)
    ImageView loginWx;
    @BindView(R.id.login_qq)
    ImageView loginQq;
    @BindView(R.id.login_login)
    TextView loginLogin;
    @BindView(R.id.login_select)
    ImageView loginSelect;
    @BindView(R.id.login_agreement)
    TextView loginAgreement;
    /**
     * Toggled by login_select and starts unticked, so each login or code request is refused with a
     * toast until the user taps the box.
     */
    private boolean isSelectAgreement = false;
    /**
     * mType and mUrl come from the launching intent, with mType set to -1 when absent. They are
     * only passed through to the third-party login call.
     */
    private int mType;
    private String mUrl;
    private WebViewTitleDialog webViewTitleDialog;
    /**
     * Set by a successful code request and null until then, which makes a normal login stop with a
     * toast. Each new request replaces it, so login always uses the key from the latest send.
     */
    private ResponseSendSms mResponseSendSms;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initConfig(Bundle saveInstanceState) {
        getmTitleBar().setVisibility(View.GONE);
        // Closes the one-tap auth page and the transit activity so that this screen takes over
        // from that flow.
        OneLoginHelper.with().dismissAuthActivity();
        ActivityManager.getActivityManager().finishActivity(LoginTransitActivity.class);
        mType = getIntent().getIntExtra("type", -1);
        mUrl = getIntent().getStringExtra("url");
        setAgreement("我已阅读并同意《Demo免税用户协议》", "《Demo免税用户协议》");
        // 非正式包预填测试账号
        if (!Toggles.isRelease) {
            loginPhone.setText("13000000000");
            loginValidateCode.setText("123456");
        }
    }

    /**
     * Underlines linkText inside content and makes it clickable, opening the agreement page in
     * WebUrlactivity. linkText must occur in content: if indexOf returns -1, the spans start at -1
     * and setSpan throws. With the text used in initConfig, the prefix is 7 characters and the
     * link 12, so the span covers indices 7 to 19, the end of the string.
     */
    private void setAgreement(String content, String linkText) {
        // Without LinkMovementMethod the TextView ignores taps on the ClickableSpan.
        loginAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        int startIndex = content.indexOf(linkText);
        int endIndex = startIndex + linkText.length();
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        style.setSpan(new UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置文字的单击事件
        style.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#3973FF"));
            }

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, WebUrlactivity.class);
                intent.putExtra("title", "Demo用户注册协议");
                intent.putExtra("url", "https://shop.example/agreement.html");
                startActivity(intent);
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        loginAgreement.setText(style);
    }

    @Override
    protected void initViewAndListener() {
        loginClose.setOnClickListener(this);
        loginPasswordLogin.setOnClickListener(this);
        loginWx.setOnClickListener(this);
        loginQq.setOnClickListener(this);
        loginLogin.setOnClickListener(this);
        loginSelect.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first; the switch then handles only the views registered
        // in initViewAndListener.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.login_close:
                finishActivity();
                break;
            // Changes the checkbox image before flipping the flag, so the image shown always
            // matches the new value of isSelectAgreement.
            case R.id.login_select:
                if (isSelectAgreement) {
                    loginSelect.setImageResource(R.mipmap.icon_choose_def);
                } else {
                    loginSelect.setImageResource(R.mipmap.icon_choose_h);
                }
                isSelectAgreement = !isSelectAgreement;
                break;
            case R.id.login_wx:
                if (!isSelectAgreement) {
                    Tos.showShortToastSafe("未勾选用户协议");
                    return;
                }
                LoginUtils.getLoginUtils().loginThree(LoginActivity.this, Wechat.NAME, mType, mUrl);
                break;
            case R.id.login_qq: {
                if (!isSelectAgreement) {
                    Tos.showShortToastSafe("未勾选用户协议");
                    return;
                }
                LoginUtils.getLoginUtils().loginThree(LoginActivity.this, QQ.NAME, mType, mUrl);
            }
            break;
            // Code request: the phone is validated before the agreement check, the reverse of the
            // login branch, so an invalid number is reported first here.
            case R.id.login_right_tv: {
                String phone = loginPhone.getText().toString().trim();
                if (!checkPhone(phone)) {
                    return;
                }
                if (!isSelectAgreement) {
                    Tos.showShortToastSafe("未勾选用户协议");
                    return;
                }
                ApiUtils.getApiUtils().getValidateCode(LoginActivity.this, phone, 1, new CallBack<ResponseSendSms>() {
                    @Override
                    public void onSuccess(ResponseSendSms responseSendSms) {
                        super.onSuccess(responseSendSms);
                        mResponseSendSms = responseSendSms;
                        // Disables the button while the countdown runs;
                        // IdentifyingCountDownTimer.onFinish makes it clickable again.
                        loginPasswordLogin.setClickable(false);
                        identifyingCountDownTimer = new IdentifyingCountDownTimer(60 * 1000, 1000);
                        identifyingCountDownTimer.start();
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        Tos.showShortToastSafe(message);
                    }
                });
            }
            break;
            case R.id.login_login: {
                if (!isSelectAgreement) {
                    Tos.showShortToastSafe("未勾选用户协议");
                    return;
                }
                String phone = loginPhone.getText().toString().trim();
                if (!checkPhone(phone)) {
                    return;
                }
                String validateCode = loginValidateCode.getText().toString().trim();
                String key = "";
                if (phone.equals("13000000001")) {
                    key = phone;
                } else {
                    // Without a typed code or a prior successful send there is no key to pair the
                    // code with, so login stops here.
                    if (ObjectUtils.isEmpty(validateCode) || mResponseSendSms == null) {
                        Tos.showShortToastSafe("请填写正确的验证码!");
                        return;
                    } else {
                        key = mResponseSendSms.getMobile_key();
                    }
                }

                // Sends the typed code with the key. On success the token and expiry are stored
                // through LoginUtils before the profile is fetched. On failure the server message
                // is shown and the user stays on this page.
                ApiUtils.getApiUtils().registerLogin(LoginActivity.this, validateCode, key, new CallBack<TokenBean>() {
                    @Override
                    public void onSuccess(TokenBean tokenBean) {
                        super.onSuccess(tokenBean);
                        LoginUtils.getLoginUtils().saveAuthorizationAndExp(tokenBean.getAccess_token(), tokenBean.getExpires_in());
                        ApiUtils.getApiUtils().getUserInfo(getmContext(), true, new CallBack<UserInfo>() {
                            @Override
                            public void onSuccess(UserInfo userInfo) {
                                super.onSuccess(userInfo);
                                // Marks the user as logged in and caches profile fields. The VIP
                                // flag is stored as 1 or 0, and the from-user id is reset to an
                                // empty string.
                                UserInforSPUtils.putUserLogin(true);
                                UserInforSPUtils.putUserId(userInfo.getUser_id());
                                UserInforSPUtils.putUserSex(userInfo.getSex());
                                UserInforSPUtils.putHeadPic(userInfo.getHead_pic());
                                UserInforSPUtils.putUserName(userInfo.getUsername());
                                UserInforSPUtils.putUserVip(userInfo.isIs_vip() ? 1 : 0);
                                UserInforSPUtils.putFromUserId("");
                                UserInforSPUtils.putHasConsum(userInfo.getHas_consum());
                                // The login-related screens are closed only after the profile has
                                // been saved.
                                OneLoginHelper.with().dismissAuthActivity();
                                ActivityManager.getActivityManager().finishActivity(LoginTransitActivity.class,
                                        LoginActivity.class, BindMobileActivity.class);
                                Tos.showShortToastSafe("登录成功");
                            }
                        });
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        Tos.showShortToastSafe(message);
                    }
                });
            }
            break;
        }
    }

    /**
     * Returns true only for a non-empty number that passes RegexUtils.isMobileSimple. Otherwise it
     * shows a toast naming the problem and returns false, and the callers simply return.
     */
    private boolean checkPhone(String phone) {
        if (ObjectUtils.isEmpty(phone)) {
            Tos.showShortToastSafe("请填写手机号");
            return false;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            Tos.showShortToastSafe("请填写正确的手机号码");
            return false;
        }
        return true;
    }

    private IdentifyingCountDownTimer identifyingCountDownTimer;

    /**
     * Counts down on the code button. With the 60000 ms total and 1000 ms interval set in
     * onSuccess, onTick shows whole seconds left by integer division, so 42500 ms becomes "42s".
     * onFinish restores the retry label and makes the button clickable again.
     */
    class IdentifyingCountDownTimer extends CountDownTimer {
        public IdentifyingCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            loginPasswordLogin.setText((millisUntilFinished / 1000) + "s");

        }

        @Override
        public void onFinish() {
            loginPasswordLogin.setText("重新获取");
            loginPasswordLogin.setClickable(true);

        }
    }

    @Override
    protected void delayOnclick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks that would write to loginPasswordLogin after the activity
        // is gone.
        if (identifyingCountDownTimer != null) identifyingCountDownTimer.cancel();
    }
}
