/*
 * Shows which phone number and WeChat account are linked to the user, and lets the user change the
 * phone or bind and unbind WeChat. initData asks the server for the account data. Its success
 * callback fills in the phone line and switches the WeChat row between a bound look and an unbound
 * look. The WeChat button's own label then decides what a click does: it either starts a
 * third-party login or sends an unbind request with the stored tu_id. A phone change goes through
 * BindMobileActivity, and its result writes the new number back.
 */
package com.cm.shop.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.bean.AccountsBean;
import com.cm.shop.utils.urlanalysis.URL;

import java.util.List;

import share.cm.utils.login.LoginUtils;

public class AccountsActivity extends BaseActivity {

    @BindView(R.id.mobile_tv)
    TextView mobileTv;
    @BindView(R.id.mobile_state)
    TextView mobileState;
    @BindView(R.id.wx_icon)
    ImageView wxIcon;
    @BindView(R.id.wx_tv)
    TextView wxTv;
    @BindView(R.id.wx_state)
    TextView wxState;

    /**
     * Holds the tu_id of the "wx" entry found by the last account load, and delBind sends it. It
     * stays null if no such entry was found.
     */
    private String mTu_id;


    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("账号相关");

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_accounts;
    }

    @Override
    protected void initData() {
        accountRelevant();
    }

    /**
     * 账号相关
     */
    public void accountRelevant() {
        // Views change only inside the callbacks. On failure the layout's default texts stay and
        // the server message is shown.
        ApiUtils.getApiUtils().accountRelevant(this, new CallBack<AccountsBean>() {
            @Override
            public void onSuccess(AccountsBean accountsBean) {
                super.onSuccess(accountsBean);
                //手机号
                if (!TextUtils.isEmpty(accountsBean.getMobile())) {
                    // If the server sends an empty mobile, mobileTv keeps whatever text it already
                    // had.
                    mobileTv.setText("已绑定:" + accountsBean.getMobile());
                }
                //微信
                List<AccountsBean.OauthUsersBean> oauth_users = accountsBean.getOauth_users();
                if (oauth_users != null) {
                    // Takes the first non-null entry whose oauth is "wx". The return inside the
                    // loop skips the unbound styling below. A null list, an empty list, or a list
                    // without "wx" falls through to that styling.
                    for (int i = 0; i < oauth_users.size(); i++) {
                        AccountsBean.OauthUsersBean bean = oauth_users.get(i);
                        if (bean != null) {
                            if ("wx".equals(bean.getOauth())) {
                                mTu_id = bean.getTu_id();
                                wxIcon.setImageResource(R.mipmap.icon_wx_selected);
                                wxTv.setText("已绑定:" + bean.getNick_name());
                                wxState.setText("解绑");
                                wxState.setBackgroundResource(R.drawable.shape_solid_gray_corners_5);
                                return;
                            }
                        }
                    }
                }
//                微信未绑定
                wxIcon.setImageResource(R.mipmap.icon_wx_unselected);
                wxTv.setText("未绑定");
                wxState.setText("绑定");
                wxState.setBackgroundResource(R.drawable.shape_goods_detail_add_bags);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                Tos.showShortToastSafe(msg);
            }
        });
    }

    @Override
    protected void initViewAndListener() {
        mobileState.setOnClickListener(this);
        wxState.setOnClickListener(this);
    }

    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()) {
            case R.id.mobile_state:
                Intent intent = new Intent(this, BindMobileActivity.class);
                // Passes BindMobileActivity's MODIFY_MOBILE constant as the "state" extra. The
                // reply comes back in onActivityResult.
                intent.putExtra("state", BindMobileActivity.MODIFY_MOBILE);
                startActivityForResult(intent, BindMobileActivity.REQUEST_CODE);
                break;
            case R.id.wx_state:
                // The button label is the only bind state kept. "绑定" means unbound and any other
                // text means bound, so the strings set in the callbacks must stay the same as this
                // literal.
                if (ObjectUtils.equals("绑定", wxState.getText().toString())) {
                    //绑定
                    LoginUtils.getLoginUtils().loginThree(this, Wechat.NAME, URL.TYPE_WX_BIND, null);
                } else {
                    //解绑
                    ApiUtils.getApiUtils().delBind(this, mTu_id, new CallBack<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            super.onSuccess(baseBean);
                            // After a successful unbind the row switches back to the unbound look,
                            // so the next click starts a bind. mTu_id keeps its old value.
                            wxIcon.setImageResource(R.mipmap.icon_wx_unselected);
                            wxTv.setText("未绑定");
                            wxState.setText("绑定");
                            wxState.setBackgroundResource(R.drawable.shape_goods_detail_add_bags);
                        }

                        @Override
                        public void onFailure(String msg) {
                            super.onFailure(msg);
                            Tos.showShortToastSafe(msg);
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with BindMobileActivity.RESULT_CODE and non-null data updates the number; the
        // request code is not compared.
        if (resultCode == BindMobileActivity.RESULT_CODE && data != null) {
            mobileTv.setText("已绑定:" + data.getStringExtra("mobile"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with loginThree, which received this activity as its context.
        LoginUtils.getLoginUtils().removeContext();
    }

}
