/*
 * Action menu for a single comment. It shows "username:content" and offers reply, report or
 * cancel. Reply opens CommentPublishActivity with ids copied from this screen's own launching
 * intent. When that screen returns, this one forwards its result code and data to its own caller
 * and closes. Report sends the comment text with the post's dy_id; cancel and the outer layout
 * just close the menu.
 */
package com.cm.shop.community.activity;

import android.content.Intent;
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

public class CommunityReplyActivity extends BaseActivity {
    @BindView(R.id.content)
    TextView contentTv;
    @BindView(R.id.reply_content)
    TextView replyContent;
    @BindView(R.id.report_content)
    TextView reportContent;
    @BindView(R.id.report_cancle)
    TextView reportCancle;
    @BindView(R.id.finishActivity)
    LinearLayout finishActivity;

    /**
     * The launching intent is kept so delayOnclick can copy its extras into the reply request.
     */
    private Intent intent;
    private String userName;
    private String content;
    /**
     * Same value as CommentPublishActivity.REQUEST_CODE; onActivityResult does not check it.
     */
    private static final int REQUEST_CODE = 1856;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_community_detail_reply;
    }

    @Override
    protected void initViewAndListener() {
        finishActivity.setOnClickListener(this);
        replyContent.setOnClickListener(this);
        reportContent.setOnClickListener(this);
        reportCancle.setOnClickListener(this);
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setVisibility(View.GONE);
        intent = getIntent();
        userName = intent.getStringExtra("username");
        content = intent.getStringExtra("content");
        // A missing extra is concatenated as "null", e.g. no username gives "null:" before the
        // text.
        contentTv.setText(userName + ":" + content);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setOnBack() {
        super.setOnBack();
        setAnimType("1");
    }

    @Override
    protected void delayOnclick(View v) {
        switch (v.getId()) {
            case R.id.finishActivity:
                finishActivity("1");
                break;
            case R.id.reply_content:
                // Defaults to reply type 1 when the caller gives none; only type 2 also forwards
                // dy_to_id.
                int type = intent.getIntExtra("type", CommentPublishActivity.COMMENT_COMMUNITY_TYPE_1);
                Intent intent1 = new Intent(this, CommentPublishActivity.class);
                intent1.putExtra("type", type);
                intent1.putExtra("username", userName);
                intent1.putExtra("dy_id", intent.getIntExtra("dy_id", -1));
                intent1.putExtra("main_id", intent.getIntExtra("main_id", 0));
                // Every id is put even when it is absent here, so CommentPublishActivity's own
                // defaults never apply: a missing dy_to_user_id arrives as -1, not 0.
                intent1.putExtra("dy_to_user_id", intent.getIntExtra("dy_to_user_id", -1));
                // The reply types don't read position, but it comes back in the result because
                // CommentPublishActivity returns its own launching intent.
                intent1.putExtra("position", intent.getIntExtra("position", 0));
                if (type == CommentPublishActivity.COMMENT_COMMUNITY_TYPE_2) {
                    intent1.putExtra("dy_to_id", intent.getIntExtra("dy_to_id", -1));
                }
                startActivityForResult(intent1, REQUEST_CODE);
                break;
            case R.id.report_content:
                // Sends the fixed value 2 and the comment text; dy_id defaults to -1 here.
                ApiUtils.getApiUtils().dynamicReport(this, getIntent().getIntExtra("dy_id", -1), 2, content, new CallBack<BaseBean>() {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, including a cancel with null data, is passed straight through and the menu
        // closes. The original caller therefore receives CommentPublishActivity's
        // RESULT_CODE_TYPE_* value directly.
        setResult(resultCode, data);
        finishActivity();
    }
}
