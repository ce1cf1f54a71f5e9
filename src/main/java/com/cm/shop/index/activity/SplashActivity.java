/*
 * Holds app start-up until the user accepts the privacy terms, then sends them to the guide or the
 * main screen. Each onResume calls showPrivacyHintDialog, which checks a stored flag. While
 * consent is still needed, it shows a dialog that can't be dismissed, with two coloured agreement
 * links. Accepting runs app init, clears the flag and starts an update check whose callback opens
 * GuideActivity or MainActivity and finishes this screen. Declining once shows a second prompt in
 * the same dialog, and declining again exits the app. Once the flag is cleared, init and the
 * update check run at once without any dialog.
 */
package com.cm.shop.index.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.cm.shop.BaseApplication;
import com.cm.shop.MainActivity;
import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.DialogCallBack;
import com.cm.shop.mine.activity.WebUrlactivity;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.widget.TextDialog;

public class SplashActivity extends BaseActivity {

    @Override
    protected int initLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setVisibility(View.GONE);
        needChangeStateTextColor = true;
    }


    @Override
    protected void initViewAndListener() {
    }


    @Override
    protected void delayOnclick(View view) {

    }


    @Override
    protected void initData() {


    }

    /**
     * Kept as a field so that later onResume calls can see whether a dialog is already showing.
     * The decline callback also reuses this same instance to show the second prompt.
     */
    private TextDialog textDialog;

    /**
     * 隐私政策弹窗
     */
    private void showPrivacyHintDialog() {
        // The flag stays true until one of the two accept paths stores false. Later launches take
        // the else branch.
        if (UserInforSPUtils.getShowPrivacy()) {


            // Opening an agreement page and coming back runs onResume again. This guard stops a
            // second dialog from stacking on the one still shown, including the second prompt,
            // since it uses the same instance.
            if (textDialog != null && textDialog.getDialog().isShowing())
                return;

            String privacyHint_msg1 = "欢迎来到ShopApp!\n请您充分阅读和理解";

            String privacyHint_msg2 = "《服务协议》";

            String privacyHint_msg3 = "和";

            String privacyHint_msg4 = "《隐私政策》";

            String privacyHint_msg5 =
                    ",以及本提示的全部内容。点击\"同意\"按钮即代表您已经同意前述协议全部条款以及以下约定。\n\n" +
                            "1.为给您提供发布版本更新,我们可能会申请手机存储权限、更新安装;\n\n" +
                            "2.为了信息推送和账号安全,我们会申请系统设备权限手机设备信息、日志信息;\n\n" +
                            "3.我们会努力采取各种安全技术保护您的个人信息,未经您同意,我们不会从第三方获取、共享或对外提供您的信息;\n\n" +
                            "4.您还可以访问、更正、删除您的个人信息,我们也将提供注销、投诉方式。";


            // The message is put together from parts so the link ranges can be found with indexOf.
            // msg1 contains neither bracketed title, so each first match is the intended one. For
            // example, msg1 is 22 chars long, so the first link spans 22 to 28 and the second
            // spans 29 to 35.
            String privacyHint = privacyHint_msg1 + privacyHint_msg2 + privacyHint_msg3 +
                    privacyHint_msg4 + privacyHint_msg5;

            int privacyHint_msg2Start = privacyHint.indexOf(privacyHint_msg2);
            int privacyHint_msg2End = privacyHint_msg2Start + privacyHint_msg2.length();

            int privacyHint_msg4Start = privacyHint.indexOf(privacyHint_msg4);
            int privacyHint_msg4End = privacyHint_msg4Start + privacyHint_msg4.length();


            SpannableStringBuilder builder = new SpannableStringBuilder(privacyHint);
            // Both links open WebUrlactivity with the title and page address passed as extras, and
            // both load the same page.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SplashActivity.this, WebUrlactivity.class);
                    intent.putExtra("title", "服务协议");
                    intent.putExtra("url", "https://agreement.shop.example/agreement.html");
                    startActivity(intent);

                }
            }, privacyHint_msg2Start, privacyHint_msg2End, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(SplashActivity.this, WebUrlactivity.class);
                    intent.putExtra("title", "隐私政策");
                    intent.putExtra("url", "https://agreement.shop.example/agreement.html");
                    startActivity(intent);
                }
            }, privacyHint_msg4Start, privacyHint_msg4End, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // The colour spans cover the same ranges as the click spans, so the link text shows in
            // a fixed blue.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#15B0F7")), privacyHint_msg2Start, privacyHint_msg2End, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#15B0F7")), privacyHint_msg4Start, privacyHint_msg4End, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


            // Cancel and outside-touch dismissal are turned off, and onBackPressed is empty, so
            // the user can only leave through one of the two buttons.
            textDialog = new TextDialog(this);
            textDialog.setCancelable(false);
            textDialog.setCanceledOnTouchOutside(false);
            textDialog.setTitleColor(getResources().getColor(R.color.text_color));
            textDialog.setTitleSize(15);
            textDialog.setCallSize(14);
            textDialog.setCallColor(getResources().getColor(R.color.color_splash));
            // The message is passed here as a plain string. setMsgText after this call swaps in
            // the styled copy.
            textDialog.showDialog("欢迎使用ShopApp", privacyHint, "同意", "不同意", new DialogCallBack() {
                @Override
                public void doselectOk() {
                    super.doselectOk();
                    textDialog.dismiss();
                    // App init runs only after consent. The flag is stored before the update check
                    // starts, so a later resume takes the no-dialog path.
                    BaseApplication.getInstance().init();
                    UserInforSPUtils.putShowPrivacy(false);

                    // SPUtils.getBoolean returns false for a key that was never written. A first
                    // launch therefore goes to GuideActivity, and a launch after the guide key is
                    // set goes to MainActivity. This activity finishes in both cases.
                    checkUpDate(new OnCheckUpDate() {
                        @Override
                        public void checkUpDateFailOrUnUpdate() {
                            if (!SPUtils.getInstance().getBoolean(GuideActivity.SP_GUIDE_KEY)) {
                                startActivity(GuideActivity.class);
                                finishActivity();
                            } else {
                                startActivity(MainActivity.class);
                                finishActivity();
                            }

                        }
                    });
                }

                @Override
                public void doselectNo() {
                    super.doselectNo();

                    String nine_msg1 = "尊敬的用户,请您充分阅读和理解";

                    String nine_msg2 = "《服务协议》";

                    String nine_msg3 = "和";

                    String nine_msg4 = "《隐私政策》";

                    String nine_msg5 = ",点击\"同意并继续\"按钮即代表您已同意前述协议全部条款。\n";
                    String nine_msg6 = "\n您的信息仅用于为您提供服务,ShopApp会坚决保障您的隐私信息安全,具体细节也可以查看协议详情。";

                    String nine_msg = nine_msg1 + nine_msg2 + nine_msg3 + nine_msg4 + nine_msg5 + nine_msg6;

                    // The offsets come from indexOf, as in the first prompt. nine_msg1 is 15 chars
                    // long, so the links span 15 to 21 and 22 to 28.
                    int nineHint_msg2Start = nine_msg.indexOf(nine_msg2);
                    int nineHint_msg2End = nineHint_msg2Start + nine_msg2.length();

                    int nineHint_msg4Start = nine_msg.indexOf(nine_msg4);
                    int nineHint_msg4End = nineHint_msg4Start + nine_msg4.length();


                    SpannableStringBuilder builderNine = new SpannableStringBuilder(nine_msg);
                    builderNine.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(SplashActivity.this, WebUrlactivity.class);
                            intent.putExtra("title", "服务协议");
                            intent.putExtra("url", "https://agreement.shop.example/agreement.html");
                            startActivity(intent);

                        }
                    }, nineHint_msg2Start, nineHint_msg2End, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    builderNine.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Intent intent = new Intent(SplashActivity.this, WebUrlactivity.class);
                            intent.putExtra("title", "隐私政策");
                            intent.putExtra("url", "https://agreement.shop.example/agreement.html");
                            startActivity(intent);
                        }
                    }, nineHint_msg4Start, nineHint_msg4End, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    builderNine.setSpan(new ForegroundColorSpan(Color.parseColor("#15B0F7")), nineHint_msg2Start, nineHint_msg2End, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    builderNine.setSpan(new ForegroundColorSpan(Color.parseColor("#15B0F7")), nineHint_msg4Start, nineHint_msg4End, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    // Calling showDialog again on the existing instance replaces the first
                    // prompt's text and callbacks, so the first dialog's accept handler no longer
                    // applies.
                    textDialog.showDialog("温馨提示", nine_msg, "同意并继续", "放弃使用", new DialogCallBack() {
                        @Override
                        public void doselectOk() {
                            super.doselectOk();
                            textDialog.dismiss();
                            BaseApplication.getInstance().init();
                            // This accept path repeats the first one: init, store the flag, then
                            // route after the update check.
                            UserInforSPUtils.putShowPrivacy(false);

                            checkUpDate(new OnCheckUpDate() {
                                @Override
                                public void checkUpDateFailOrUnUpdate() {

                                    if (!SPUtils.getInstance().getBoolean(GuideActivity.SP_GUIDE_KEY)) {
                                        startActivity(GuideActivity.class);
                                        finishActivity();
                                    } else {
                                        startActivity(MainActivity.class);
                                        finishActivity();
                                    }

                                }
                            });
                        }

                        @Override
                        public void doselectNo() {
                            super.doselectNo();
                            textDialog.dismiss();
                            // The exit runs only when the activity manager does not already report
                            // an app exit, so a repeated tap won't start it a second time.
                            if (!getmActivityManager().isAppExit())
                                getmActivityManager().appExit(SplashActivity.this);
                        }
                    });

                    // Swaps the plain string given to showDialog for the spanned copy, so the link
                    // ranges get their colours.
                    textDialog.setMsgText(builderNine);
                }
            });
            // Replaces the plain message with the spanned builder once the dialog has been shown.
            textDialog.setMsgText(builder);
        } else {
            // Consent was given on an earlier launch, so init and routing run on every onResume
            // without a dialog.
            BaseApplication.getInstance().init();
            checkUpDate(new OnCheckUpDate() {
                @Override
                public void checkUpDateFailOrUnUpdate() {
                    if (!SPUtils.getInstance().getBoolean(GuideActivity.SP_GUIDE_KEY)) {
                        startActivity(GuideActivity.class);
                        finishActivity();
                    } else {
                        startActivity(MainActivity.class);
                        finishActivity();
                    }
                }
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        showPrivacyHintDialog();
    }

    /**
     * Left empty so back presses are ignored while the splash and consent dialogs are shown.
     */
    @Override
    public void onBackPressed() {

    }
}
