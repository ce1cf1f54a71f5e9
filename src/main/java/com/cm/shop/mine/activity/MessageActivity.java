/*
 * Message center screen. initData requests the message summary, passes the praise, fans and
 * comment counts to isShowQuantity, and shows the first notice title or a placeholder. The three
 * badge fields hold whatever isShowQuantity returns, so each later call receives the previous
 * badge for the same count view. Taps are handled in delayOnclick: the service row shows a call
 * dialog, the notice row opens the notice list, and each header passes 0 for its badge before
 * opening MyMessageListActivity with the matching type.
 */
package com.cm.shop.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.R;
import com.cm.shop.api.ApiUtils;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.baseinterface.CallBack;
import com.cm.shop.framwork.baseinterface.DialogCallBack;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.mine.bean.MessageCenterBean;
import com.cm.shop.widget.BadgeView;
import com.cm.shop.widget.TextDialog;

import java.util.List;

/**
 * 消息中心页面
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.message_cm_content)
    TextView cmContent;
    @BindView(R.id.message_kf_rl)
    RelativeLayout kfRl;
    @BindView(R.id.message_cm_iv)
    ImageView cmIv;
    @BindView(R.id.message_cm_tv)
    TextView cmTv;
    @BindView(R.id.message_cm_rl)
    RelativeLayout cmRl;
    @BindView(R.id.message_head_praise)
    RelativeLayout headPraise;
    @BindView(R.id.message_head_fans)
    RelativeLayout headFans;
    @BindView(R.id.message_head_comment)
    RelativeLayout headComment;


    @BindView(R.id.message_head_praise_count)
    TextView messageHeadPraiseCount;
    @BindView(R.id.message_head_fans_count)
    TextView messageHeadFansCount;
    @BindView(R.id.message_head_comment_count)
    TextView messageHeadCommentCount;

    /**
     * Created on the first service-row tap and reused on later taps.
     */
    private TextDialog textDialog;

    /**
     * Hold the badges returned by isShowQuantity so the next call for the same count view gets the
     * existing badge back. They start out null.
     */
    BadgeView mPraiseCount;
    BadgeView mFansCount;
    BadgeView mCommentCount;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initConfig(Bundle savedInstanceState) {
        getmTitleBar().setTitleText("消息中心");
    }

    @Override
    protected void initData() {
        ApiUtils.getApiUtils().messageCenter(this, new CallBack<MessageCenterBean>() {
            @Override
            public void onSuccess(MessageCenterBean data) {
                super.onSuccess(data);
                MessageCenterBean.MessageBean mb = data.getMessage();
                // Each count is paired with its own TextView and badge field. The returned badge
                // is stored back so a later tap can pass it in again.
                mPraiseCount=isShowQuantity(messageHeadPraiseCount,mPraiseCount,mb.getUp_msg_count());
                mFansCount=isShowQuantity(messageHeadFansCount,mFansCount,mb.getFans_msg_count());
                mCommentCount=isShowQuantity(messageHeadCommentCount,mCommentCount,mb.getComment_msg_count());

                List<MessageCenterBean.NoticeMessageBean> noticeMessage = data.getNotice_message();
                // Only the first notice is shown. A null or empty list shows the no-system-message
                // text instead.
                if(ObjectUtils.isNotEmpty(noticeMessage)){
                    MessageCenterBean.NoticeMessageBean noticeBean = noticeMessage.get(0);
                    cmContent.setText(noticeBean.getMessage_title());
                } else {
                    cmContent.setText("暂无系统消息");
                }
            }

            @Override
            public void onFailure(String data) {
                super.onFailure(data);
                Tos.showShortToastSafe(data);
            }

            @Override
            public void onLoadView(int isMore) {
                super.onLoadView(isMore);
                // Passes the loading state from the request to the base class's loadView.
                loadView(isMore);
            }
        });
    }

    @Override
    protected void initViewAndListener() {
        kfRl.setOnClickListener(this);
        cmRl.setOnClickListener(this);
        headPraise.setOnClickListener(this);
        headFans.setOnClickListener(this);
        headComment.setOnClickListener(this);
    }

    @Override
    protected void delayOnclick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.message_kf_rl:
                // Built lazily so repeated taps reuse one dialog.
                if (textDialog == null) {
                    textDialog = new TextDialog(this);
                }
                textDialog.showDialog(null, "现在就拨打电话\n400-123-4567 咨询", "呼叫", "取消", new DialogCallBack() {
                    @Override
                    public void doselectOk() {
                        super.doselectOk();
                        // The call is not placed directly. Confirming only starts the base class's
                        // call-phone permission request.
                        getCallPhonePermission();
                    }
                });
                break;
            case R.id.message_cm_rl:
                startActivity(CmMessageActivity.class);
                break;
            case R.id.message_head_praise:
                // Passes 0 as the count before opening the praise list. Only this case stores the
                // returned badge back into its field.
                mPraiseCount=isShowQuantity(messageHeadPraiseCount,mPraiseCount,0);
                intent = new Intent(this, MyMessageListActivity.class);
                intent.putExtra("type", MyMessageListActivity.PRAISE);
                startActivity(intent);
                break;
            case R.id.message_head_fans:
                // Passes 0 for the fans count, but the returned badge is not stored back into
                // mFansCount.
                isShowQuantity(messageHeadFansCount,mFansCount,0);
                intent = new Intent(this, MyMessageListActivity.class);
                intent.putExtra("type", MyMessageListActivity.FANS);
                startActivity(intent);
                break;
            case R.id.message_head_comment:
                isShowQuantity(messageHeadCommentCount,mCommentCount,0);
                intent = new Intent(this, MyMessageListActivity.class);
                intent.putExtra("type", MyMessageListActivity.COMMENT);
                startActivity(intent);
                break;
        }
    }
}
