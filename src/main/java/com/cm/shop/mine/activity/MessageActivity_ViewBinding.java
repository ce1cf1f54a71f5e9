/*
 * ButterKnife binder for MessageActivity. The constructor resolves each of the eleven @BindView
 * views by id from the source view and assigns it to the activity field. unbind nulls all of them
 * and clears the activity reference, rejecting a second call. The BadgeView fields and textDialog
 * are not bound here; the activity manages them itself.
 */
package com.cm.shop.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.shop.R;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target) {
        // Searches the window's decor view, so it must run after the activity's layout has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the layout lacks the id or holds a
        // different view type. The field list must therefore track both the layout and the
        // @BindView declarations.
        target.kfRl = Utils.findRequiredViewAsType(source, R.id.message_kf_rl, "field 'kfRl'", RelativeLayout.class);
        target.cmIv = Utils.findRequiredViewAsType(source, R.id.message_cm_iv, "field 'cmIv'", ImageView.class);
        target.cmTv = Utils.findRequiredViewAsType(source, R.id.message_cm_tv, "field 'cmTv'", TextView.class);
        target.cmContent = Utils.findRequiredViewAsType(source, R.id.message_cm_content, "field 'cmContent'", TextView.class);
        target.cmRl = Utils.findRequiredViewAsType(source, R.id.message_cm_rl, "field 'cmRl'", RelativeLayout.class);
        target.headPraise = Utils.findRequiredViewAsType(source, R.id.message_head_praise, "field 'headPraise'", RelativeLayout.class);
        target.headFans = Utils.findRequiredViewAsType(source, R.id.message_head_fans, "field 'headFans'", RelativeLayout.class);
        target.headComment = Utils.findRequiredViewAsType(source, R.id.message_head_comment, "field 'headComment'", RelativeLayout.class);
        target.messageHeadPraiseCount = Utils.findRequiredViewAsType(source, R.id.message_head_praise_count, "field 'messageHeadPraiseCount'", TextView.class);
        target.messageHeadFansCount = Utils.findRequiredViewAsType(source, R.id.message_head_fans_count, "field 'messageHeadFansCount'", TextView.class);
        target.messageHeadCommentCount = Utils.findRequiredViewAsType(source, R.id.message_head_comment_count, "field 'messageHeadCommentCount'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MessageActivity target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw "Bindings already
        // cleared."
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the bound views are released. mPraiseCount, mFansCount, mCommentCount and
        // textDialog keep their values.
        target.kfRl = null;
        target.cmIv = null;
        target.cmTv = null;
        target.cmContent = null;
        target.cmRl = null;
        target.headPraise = null;
        target.headFans = null;
        target.headComment = null;
        target.messageHeadPraiseCount = null;
        target.messageHeadFansCount = null;
        target.messageHeadCommentCount = null;
    }
}
