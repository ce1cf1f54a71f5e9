/*
 * Provides the settings screen, whose rows open other screens or run actions. Every row click
 * arrives in delayOnclick through SettingActivity_ViewBinding, based on the @OnClick ids. initData
 * fetches the real-name authentication record and caches it only when it carries a name. The
 * certification row uses that cache to open CertificationActivity either in CHECK mode with the
 * record or in its default mode. Other rows clear the cache on a delay, open web pages, confirm a
 * phone call, or log out.
 */
package com.cm.shop.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.MainActivity;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.ActivityManager;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.baseinterface.DialogCallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.bean.RealNameAuthenticationBean;
import com.cm.shop.widget.TextDialog;
import com.cm.shop.widget.dialog.BaseDialog;
import com.cm.shop.widget.dialog.LoadingDialog;

import share.cm.utils.login.LoginUtils;

public class SettingActivity extends BaseActivity {

    /**
     * Holds the logout dialog, replaced with a new instance on every logout tap.
     */
    private BaseDialog mTextDialog;
    /**
     * The call dialog is created on first use and reused afterwards.
     */
    TextDialog textDialog;
    /**
     * Stays null until the request returns a non-empty name; taps on the certification row before
     * then open CertificationActivity without data.
     */
    private RealNameAuthenticationBean realNameAuthenticationBean;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("设置");
    }

    @Override
    protected void initViewAndListener() {

    }

    @Override
    protected void initData() {
        getRealNameAuthentication();
    }

    @OnClick({R.id.address_rl, R.id.realname_rl, R.id.access_rl, R.id.clear_rl, R.id.about_rl, R.id.condition_rl,R.id.privacy_rl,R.id.contact_rl,R.id.logout_tv})
    @Override
    protected void delayOnclick(View view) {
        switch (view.getId()) {
            case R.id.address_rl://收货地址
                startActivity(ShippingAddressActivity.class);
                break;
            case R.id.realname_rl://实名认证
                Intent intent = new Intent(this, CertificationActivity.class);
                // Both the name and self_num must be non-empty for CHECK mode. A cached record
                // with a name but no self_num still opens the default mode.
                if (realNameAuthenticationBean != null && !TextUtils.isEmpty(realNameAuthenticationBean.getReal_name()) && !TextUtils.isEmpty(realNameAuthenticationBean.getSelf_num()))
                {
                    intent.putExtra("type", CertificationActivity.CHECK);
                    Bundle bundle = new Bundle();
                    // The bean travels as a Serializable inside a nested Bundle under "bundle", so
                    // the receiver must read the "bundle" extra first and then "data".
                    bundle.putSerializable("data",realNameAuthenticationBean);
                    intent.putExtra("bundle", bundle);
                }
                startActivity(intent);
                break;
            case R.id.access_rl://账号安全
                startActivity(AccountsActivity.class);
                break;
            case R.id.clear_rl://清除缓存
                LoadingDialog.showLoading(this, "清除中");
                // The Handler is created on the UI thread, so after 1500 ms the loading dialog is
                // removed and the result toast shown on that thread. Only the external cache is
                // cleaned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.destoryLoading();
                        if (CleanUtils.cleanExternalCache()) {
                            //清理成功
                            Tos.showShortToastSafe("清除成功!");
                        } else {
                            Tos.showShortToastSafe("清除失败!");
                        }
                    }
                }, 1500);
                break;
            case R.id.about_rl://关于我们
                startActivity(AboutActivity.class);
                break;
            case R.id.condition_rl://免责条款
                 // This reuses the intent variable declared in the realname case, because all
                 // switch cases share one scope.
                 intent = new Intent(getmContext(), WebUrlactivity.class);
                intent.putExtra("title", "免责条款");
                intent.putExtra("url", "https://h5.app.example/allDisclaimer.html");
                startActivity(intent);
                break;
            case R.id.privacy_rl://隐私政策
                 intent = new Intent(getmContext(), WebUrlactivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "https://h5.app.example/agreement.html");
                startActivity(intent);
                break;

            case R.id.contact_rl://电话
                if (textDialog==null){
                    textDialog=new TextDialog(this);
                }
                // Confirming hands over to getCallPhonePermission; cancelling dismisses the reused
                // dialog.
                textDialog.showDialog(null, "现在就拨打电话\n400-000-0000 咨询", "呼叫", "取消", new DialogCallBack() {
                    @Override
                    public void doselectOk() {
                        super.doselectOk();
                        getCallPhonePermission();



                    }

                    @Override
                    public void doselectNo() {
                        super.doselectNo();
                        textDialog.dismiss();
                    }
                });
                break;
            case R.id.logout_tv://退出
                mTextDialog = new TextDialog(SettingActivity.this);
                mTextDialog.showDialog("提示", "您确认退出么?", "确定", "取消", new DialogCallBack() {
                    @Override
                    public void doselectOk() {
                        super.doselectOk();
                        //退出登录的接口
                        ApiUtils.getApiUtils().logout(SettingActivity.this, new CallBack() {
                            @Override
                            public void onSuccess(Object o) {
                                super.onSuccess(o);
                                LoginUtils.getLoginUtils().saveLoginOutState();
                                finishActivity();
                                // The cast assumes the activity that ActivityManager returns for
                                // MainActivity.class is a MainActivity.
                                MainActivity mainActivity = (MainActivity) ActivityManager.getActivityManager().getToActivity(MainActivity.class);
                                mainActivity.selectFragment(0);
                            }

                            @Override
                            public void onFailure(String str) {
                                super.onFailure(str);
                                LoginUtils.getLoginUtils().saveLoginOutState();
                                finishActivity();
                                MainActivity mainActivity = (MainActivity) ActivityManager.getActivityManager().getToActivity(MainActivity.class);
                                mainActivity.selectFragment(0);
                            }
                        });
                    }

                    @Override
                    public void doselectNo() {
                        super.doselectNo();
                        mTextDialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * A response with an empty name is ignored, leaving any earlier cached record in place.
     */
    public void getRealNameAuthentication()
    {
        ApiUtils.getApiUtils().getRealNameAuthentication(this, new CallBack<RealNameAuthenticationBean>() {
            @Override
            public void onSuccess(RealNameAuthenticationBean realNameAuthenticationBean) {
                super.onSuccess(realNameAuthenticationBean);
                if (ObjectUtils.isNotEmpty(realNameAuthenticationBean.getReal_name())) {
                    SettingActivity.this.realNameAuthenticationBean = realNameAuthenticationBean;
                }
            }
        });
    }
}
