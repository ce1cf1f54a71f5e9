/*
 * A screen where the user enters a phone number, asks for an SMS code and submits it, either to
 * change the account's mobile number or to bind a phone to a third-party login. The "state" extra
 * picks the flow. Asking for a code stores the send response, whose mobile key goes with the
 * submission, and starts a 60-second countdown that blocks resending. Changing returns the new
 * number to the caller. Binding saves the token, caches the fetched profile and closes the login
 * screens.
 */
package com.cm.shop.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.base.ActivityManager;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.bean.ResponseSendSms;
import com.cm.shop.mine.bean.TokenBean;
import com.cm.shop.mine.bean.UserInfo;
import com.cm.shop.oneLogin.LoginTransitActivity;
import com.cm.shop.utils.UserInforSPUtils;
import com.geetest.onelogin.OneLoginHelper;

import share.cm.utils.login.LoginUtils;

public class BindMobileActivity extends BaseActivity {

    @BindView(R.id.bind_root)
    LinearLayout bindRoot;
    @BindView(R.id.bind_phone)
    EditText bindPhone;
    @BindView(R.id.bind_validate_code)
    EditText bindValidateCode;
    @BindView(R.id.bind_title)
    TextView bindTitle;
    @BindView(R.id.bind_right_tv)
    TextView bindRightTv;
    @BindView(R.id.bind_mobile)
    TextView bindMobile;
    @BindView(R.id.bind_close)
    ImageView bindClose;
    @BindView(R.id.bind_phone_hint)
    TextView bindPhoneHint;
    @BindView(R.id.bind_password_hint)
    TextView bindPasswordHint;
    @BindView(R.id.bind_phone_divider)
    View bindPhoneDivider;
    @BindView(R.id.bind_validate_divider)
    View bindValidateDivider;

    /**
     * Read once in initConfig from the "state" extra with BIND_MOBILE as the default, so any value
     * other than MODIFY_MOBILE takes the bind path on submit.
     */
    private int mState;
    public static final int BIND_MOBILE = 0;
    public static final int MODIFY_MOBILE = 1;
    public static final int REQUEST_CODE = 1000;
    /**
     * Passed to setResult after a successful change; the caller finds the new number under the
     * "mobile" extra of the returned intent.
     */
    public static final int RESULT_CODE = 1001;

    /**
     * Null until the first code is sent successfully; each successful send creates a new timer
     * here.
     */
    private IdentifyingCountDownTimer identifyingCountDownTimer;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        // The base title bar is hidden because the layout carries its own title text and close
        // icon.
        getmTitleBar().setVisibility(View.GONE);

        mType = getIntent().getIntExtra("type", -1);
        mState = getIntent().getIntExtra("state", BIND_MOBILE);
        mUrl = getIntent().getStringExtra("url");

        // Only modify mode replaces the title; bind mode keeps the text from the layout.
        if (mState == MODIFY_MOBILE) bindTitle.setText("绑定手机号码");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewAndListener() {
        // Only these three views get click listeners; the other bound views are just for display
        // here.
        bindClose.setOnClickListener(this);
        bindRightTv.setOnClickListener(this);
        bindMobile.setOnClickListener(this);
    }

    @Override
    protected void delayOnclick(View view) {
        switch (view.getId()) {
            case R.id.bind_close:
                finishActivity();
                break;
            case R.id.bind_mobile:
                // Checks run in this order: phone format, then that a code was requested, then
                // that the code is not empty. The server call sends the mobile key from the send
                // response, not this typed number.
                String mobile = bindPhone.getText().toString().trim();
                if (!checkPhone(mobile)) return;//验证手机号码
                String code = bindValidateCode.getText().toString().trim();//验证码
                // mResponseSendSms is set only by a successful code request, so it acts as the
                // gate that stops a submit before any code was sent.
                if (mResponseSendSms == null) {
                    Tos.showShortToastSafe("还未发送验证码!");
                    return;
                }
                if (ObjectUtils.isEmpty(code)) {
                    Tos.showShortToastSafe("请填写正确的验证码!");
                    return;
                }

                // The modify path returns early, so the bind request below runs only in bind mode.
                if (mState == MODIFY_MOBILE) {
                    ApiUtils.getApiUtils().changeMobile(this, mResponseSendSms.getMobile_key(), code,
                            new CallBack<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean baseBean) {
                                    super.onSuccess(baseBean);
                                    // The launching intent is reused as the result, with the
                                    // trimmed number added under "mobile".
                                    Intent intent = getIntent();
                                    intent.putExtra("mobile", mobile);
                                    setResult(RESULT_CODE, intent);
                                    finishActivity();
                                }

                                @Override
                                public void onFailure(String message) {
                                    super.onFailure(message);
                                    Tos.showShortToastSafe(message);
                                }
                            });
                    return;
                }

                //代表绑定手机号
                // 执行绑定流程
                ApiUtils.getApiUtils().registerThirdBind(this,
                        getIntent().getStringExtra("unionid"),
                        getIntent().getStringExtra("nick_name"),
                        getIntent().getStringExtra("head_pic"),
                        mResponseSendSms.getMobile_key(), code, new CallBack<TokenBean>() {
                            @Override
                            public void onSuccess(TokenBean tokenBean) {
                                super.onSuccess(tokenBean);
                                // The token and its expiry are stored before getUserInfo is
                                // issued, because that call is made only inside this success
                                // callback.
                                LoginUtils.getLoginUtils().saveAuthorizationAndExp(
                                        tokenBean.getAccess_token(), tokenBean.getExpires_in());

                                //获取用户信息
                                ApiUtils.getApiUtils().getUserInfo(BindMobileActivity.this, true, new CallBack<UserInfo>() {
                                    @Override
                                    public void onSuccess(UserInfo userInfo) {
                                        super.onSuccess(userInfo);
                                        // The fetched profile is cached in preferences, with the
                                        // VIP flag stored as 1 or 0 and the from-user id cleared
                                        // to an empty string.
                                        UserInforSPUtils.putUserLogin(true);
                                        UserInforSPUtils.putUserId(userInfo.getUser_id());
                                        UserInforSPUtils.putUserSex(userInfo.getSex());
                                        UserInforSPUtils.putHeadPic(userInfo.getHead_pic());
                                        UserInforSPUtils.putUserName(userInfo.getUsername());
                                        UserInforSPUtils.putUserVip(userInfo.isIs_vip() ? 1 : 0);
                                        UserInforSPUtils.putFromUserId("");
                                        UserInforSPUtils.putHasConsum(userInfo.getHas_consum());
                                        // Closes the one-login auth screen and finishes the
                                        // transit, login and bind activities, so the whole login
                                        // stack goes away at once.
                                        OneLoginHelper.with().dismissAuthActivity();
                                        ActivityManager.getActivityManager().finishActivity(LoginTransitActivity.class, LoginActivity.class, BindMobileActivity.class);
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
                break;
            case R.id.bind_right_tv:
                String phone = bindPhone.getText().toString().trim();
                if (!checkPhone(phone)) return;//验证手机号码

                int type;
                if (mState == BIND_MOBILE)
                    type = 1;   //第三方登录
                else
                    type = 1;   //修改手机号

                // On success the response is kept for the submit step and the button stays
                // disabled until the countdown ends.
                ApiUtils.getApiUtils().getValidateCode(this, phone, 1, new CallBack<ResponseSendSms>() {
                    @Override
                    public void onSuccess(ResponseSendSms responseSendSms) {
                        super.onSuccess(responseSendSms);
                        mResponseSendSms = responseSendSms;
                        // Because the button can't be clicked while the timer runs, a second timer
                        // can't be started before onFinish makes the button clickable again.
                        bindRightTv.setClickable(false);

                        // 60 * 1000 = 60000 ms in total with a tick every 1000 ms, so the label
                        // counts down from about 60s once a second.
                        identifyingCountDownTimer = new IdentifyingCountDownTimer(60 * 1000, 1000);
                        identifyingCountDownTimer.start();

                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        Tos.showShortToastSafe(message);
                    }
                });

                break;
        }
    }

    /**
     * The empty check comes first so a blank field gets its own message; the format check uses the
     * library's simple mobile pattern. Callers return right away when this gives false.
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

    /**
     * Replaced on each successful resend, so a submit always uses the mobile key from the latest
     * code request.
     */
    private ResponseSendSms mResponseSendSms;
    private String mUrl;
    private int mType;

    /**
     * An inner, non-static class, so it can reach bindRightTv on the activity.
     */
    class IdentifyingCountDownTimer extends CountDownTimer {

        public IdentifyingCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // millisUntilFinished is the milliseconds left, truncated by integer division, e.g.
            // 4999 ms shows "4s".
            bindRightTv.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Sets the resend label and makes the button clickable again, the only place that
            // happens.
            bindRightTv.setText("重新获取");
            bindRightTv.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any running countdown so no tick touches the views after destroy; the field is
        // null if no code was ever sent.
        if (identifyingCountDownTimer != null) identifyingCountDownTimer.cancel();
    }
}
