/*
 * A real-name verification screen with two modes, chosen by the "type" extra. ADD, the default,
 * lets the user enter a name and ID number, checks them and submits them. The result goes back to
 * the caller. CHECK shows an existing record read-only, taken from a serialized bean in the
 * "bundle" extra or fetched from the server. initData depends on initConfig having already filled
 * the fields, since it fetches only when they are still empty.
 */
package com.cm.shop.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.bean.RealNameAuthenticationBean;

public class CertificationActivity extends BaseActivity {

    @BindView(R.id.certification_user_name)
    EditText userName;
    @BindView(R.id.certification_id_card)
    EditText idCard;
    @BindView(R.id.certification_ok)
    TextView ok;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("实名认证");

        // ADD is the fallback when the extra is absent.
        type = getIntent().getIntExtra("type", ADD);

        // With no bundle, type stays CHECK and initData fetches the record. With an empty bean,
        // the screen falls back to the editable ADD form.
        if (type == CHECK) {// 查看
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (null != bundle) {
                RealNameAuthenticationBean data = (RealNameAuthenticationBean) bundle.getSerializable("data");

                if (ObjectUtils.isNotEmpty(data)) {
                    setRealName(data.getReal_name(), data.getSelf_num());
                } else {
                    type = ADD;
                }
            }
        }
    }

    /**
     * Makes both fields non-focusable so they can't be edited, and hides the submit button so a
     * shown record can't be resubmitted.
     */
    private void setRealName(String real_name, String self_num) {
        userName.setText(real_name);
        idCard.setText(self_num);
        userName.setFocusable(false);
        userName.setFocusableInTouchMode(false);
        idCard.setFocusable(false);
        idCard.setFocusableInTouchMode(false);
        ok.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // An empty name here means no bundle data was shown, so the record is fetched from the
        // server. On failure the fields stay empty and the button stays visible.
        if (type == CHECK && ObjectUtils.isEmpty(userName.getText().toString()))
            ApiUtils.getApiUtils().getRealNameAuthentication(this, new CallBack<RealNameAuthenticationBean>() {
                @Override
                public void onSuccess(RealNameAuthenticationBean bean) {
                    super.onSuccess(bean);
                    setRealName(bean.getReal_name(), bean.getSelf_num());
                }

                @Override
                public void onFailure(String message) {
                    super.onFailure(message);
                    Tos.showShortToastSafe(message);
                }
            });
    }

    @Override
    protected void initViewAndListener() {
        ok.setOnClickListener(this);
    }

    @Override
    protected void delayOnclick(View view) {
        if (view.getId() == R.id.certification_ok) {
            // In CHECK mode the button is visible only when no record was shown, for example after
            // a failed fetch, and then it just closes the screen.
            if (type == CHECK) {
                finishActivity();
                return;
            }

            String realName = userName.getText().toString().trim();
            String selfNum = idCard.getText().toString().trim();
            if (TextUtils.isEmpty(realName)) {
                Tos.showShortToastSafe("请填写真实姓名");
                return;
            }

            if (TextUtils.isEmpty(selfNum)) {
                Tos.showShortToastSafe("请填写身份证号码");
                return;
            }

            // Either format is accepted: a 15-character number or an 18-character one that passes
            // the exact check.
            boolean isIdCard15 = RegexUtils.isIDCard15(selfNum);
            boolean isIdCard18 = RegexUtils.isIDCard18Exact(selfNum);
            if (!isIdCard15 && !isIdCard18) {
                Tos.showShortToastSafe("身份证号码填写错误");
                return;
            }
            //通知后台添加数据
            ApiUtils.getApiUtils().realNameAuthenticationAdd(this, realName, selfNum, new CallBack<RealNameAuthenticationBean>() {
                @Override
                public void onSuccess(RealNameAuthenticationBean baseBean) {
                    super.onSuccess(baseBean);
                    Tos.showShortToastSafe("提交成功！");
                    //跳转到上一级并带参数
                    setResult(RESULT_CODE, getIntent().putExtra("data", baseBean));
                    finishActivity();
                }

                @Override
                public void onFailure(String message) {
                    super.onFailure(message);
                    Tos.showShortToastSafe(message);
                }
            });
        }
    }

    /**
     * Request and result codes the caller uses to start this screen for a result and recognise a
     * successful submit.
     */
    public static final int REQUEST_CODE = 4213;
    public static final int RESULT_CODE = 4214;

    /**
     * Values of the "type" extra; only CHECK turns on the read-only display and the close-only
     * button.
     */
    public static int ADD = 0;
    public static int CHECK = 1;
    private int type;
}
