/*
 * Action menu over a community post, with its title bar hidden. One option reports the post, or
 * deletes it when the launcher passes delete=true. Both requests use the "dy_id" extra, defaulting
 * to 0. A successful delete sets RESULT_CODE so the caller can react, while a report only toasts
 * and closes. The outer finishActivity layout and the cancel button close the screen without a
 * request.
 */
package com.cm.shop.community.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.api.BaseBean;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.utils.Tos;

public class CommunityDetailMoreActivity extends BaseActivity {
    @BindView(R.id.report_content)
    TextView reportContent;
    @BindView(R.id.report_cancle)
    TextView reportCancle;
    @BindView(R.id.finishActivity)
    LinearLayout finishActivity;

    /**
     * RESULT_CODE is set only after a successful delete; every other way out leaves the default
     * result.
     */
    public static final int REQUEST_CODE = 1443;
    public static final int RESULT_CODE = 1444;
    /**
     * Read once in initConfig. It decides both the option's label and which request that option
     * sends.
     */
    private boolean isDelete;
    @Override
    protected int initLayoutId() {
        return R.layout.activity_community_detail_more;
    }

    @Override
    protected void initViewAndListener() {
        finishActivity.setOnClickListener(this);
        reportContent.setOnClickListener(this);
        reportCancle.setOnClickListener(this);
    }


    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setVisibility(View.GONE);
        isDelete = getIntent().getBooleanExtra("delete",false);
        if(isDelete){
            // The report view is reused as the delete option; only its text changes.
            reportContent.setText("删除");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setOnBack() {
        super.setOnBack();
        // Back navigation sets animation type "1", the same value passed to finishActivity on
        // every other exit from this screen.
        setAnimType("1");
    }

    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()) {
            case R.id.finishActivity:
                finishActivity("1");
                break;
            case R.id.report_content:
                // The delete path returns early, so the report call below never runs for it.
                if(isDelete){
                    ApiUtils.getApiUtils().dynamicDel(this, getIntent().getIntExtra("dy_id",0), new CallBack<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean) {
                            super.onSuccess(bean);
                            Tos.showShortToastSafe("删除成功!");
                            setResult(RESULT_CODE);
                            finishActivity("1");
                        }
                        @Override
                        public void onFailure(String message) {
                            super.onFailure(message);
                            Tos.showShortToastSafe(message);
                        }
                    });
                    return;
                }
                // Sends the fixed value 1 and the "title" extra (CommunityReplyActivity sends 2
                // with a comment's text). On failure the menu stays open and shows the message.
                ApiUtils.getApiUtils().dynamicReport(this,getIntent().getIntExtra("dy_id",0),1
                        , getIntent().getStringExtra("title"), new CallBack<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean bean) {
                                super.onSuccess(bean);
                                Tos.showShortToastSafe("举报成功!");
                                finishActivity("1");
                            }

                            @Override
                            public void onFailure(String message) {
                                super.onFailure(message);
                                Tos.showShortToastSafe(message);
                            }
                        });
                break;
            case R.id.report_cancle:
                finishActivity("1");
                break;
        }
    }
}
