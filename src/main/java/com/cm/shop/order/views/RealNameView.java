/*
 * Shows the user's real-name verification row and sends taps to the certification screen. On
 * construction it inflates its layout and immediately requests the verification record through the
 * shared API helper. The success callback feeds setRealName, which fills the text, records in
 * isAddRealName whether verification is still needed and installs the click handler. Until that
 * callback arrives the row has no click listener, and isAddRealName reads false.
 */
package com.cm.shop.order.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.mine.activity.CertificationActivity;
import com.cm.shop.mine.bean.RealNameAuthenticationBean;

public class RealNameView extends FrameLayout {
    /**
     * True when the fetched record lacks a name or an ID number. The click handler reads it, and
     * isAddRealName() exposes it to callers.
     */
    private boolean isAddRealName;
    private TextView realNameAndIdCard;
    private LinearLayout realNameMoreLl;
    public RealNameView(@NonNull Context context) {
        super(context);
        initRealNameView();
    }
    public RealNameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initRealNameView();
    }
    public RealNameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRealNameView();
    }
    private void initRealNameView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.real_name,this);
        realNameAndIdCard = view.findViewById(R.id.real_name_and_id_card);
        realNameMoreLl = view.findViewById(R.id.real_name_more_ll);
        // The request starts from the constructor, so every instance issues one fetch. Only
        // onSuccess is overridden, so failures fall to the base CallBack behaviour.
        ApiUtils.getApiUtils().getRealNameAuthentication(getContext(), new CallBack<RealNameAuthenticationBean>() {
            @Override
            public void onSuccess(RealNameAuthenticationBean realNameAuthenticationBean) {
                super.onSuccess(realNameAuthenticationBean);
                setRealName(realNameAuthenticationBean);
            }
        });
    }
    public void setRealName(RealNameAuthenticationBean realNameAuthenticationBean){
        String real_name = realNameAuthenticationBean.getReal_name();//真实姓名
        String self_num = realNameAuthenticationBean.getSelf_num();//身份证号
        // If either field is empty, verification counts as incomplete, and a prompt replaces the
        // masked identity.
        if(ObjectUtils.isEmpty(real_name)||ObjectUtils.isEmpty(self_num)){
            realNameAndIdCard.setText("去完成实名认证");
            isAddRealName = true;
        }else {
            String replacSelfNum ;
            // Masks the middle of the ID number. An 18-character number keeps its first 4 and last
            // 4 characters, with indices 4 to 13 replaced by ten asterisks. Any other length keeps
            // the first 4 characters and hides indices 4 to 10 with seven asterisks, so such
            // numbers need at least 11 characters or substring throws.
            if (self_num.length() == 18) {
                replacSelfNum = self_num.replace(self_num.substring(4, 14), "**********");
            } else {
                replacSelfNum = self_num.replace(self_num.substring(4, 11), "*******");
            }
            realNameAndIdCard.setText(real_name + "  "+ replacSelfNum);
            isAddRealName = false;
        }
        // The listener is reinstalled on each call and captures the bean passed in, so the check
        // screen gets the latest record. The host context must be a BaseActivity, which receives
        // the result under CertificationActivity.REQUEST_CODE.
        realNameMoreLl.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CertificationActivity.class);
                if(isAddRealName){
                    intent.putExtra("type", CertificationActivity.ADD);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data",realNameAuthenticationBean);
                    intent.putExtra("bundle",bundle);
                    intent.putExtra("type", CertificationActivity.CHECK);
                }
                ((BaseActivity)getContext()).startActivityForResult(intent,CertificationActivity.REQUEST_CODE);
            }
        });
    }

    public boolean isAddRealName() {
        return isAddRealName;
    }
}
