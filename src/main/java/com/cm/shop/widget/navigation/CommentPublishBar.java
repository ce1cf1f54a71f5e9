/*
 * Inflates a publish bar into this layout and sizes its inner bar to the status bar height. The
 * whole view acts as one click target: a logged-in user triggers the hosting activity's camera
 * permission request, and anyone else is sent into the login flow.
 */
package com.cm.shop.widget.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cm.shop.BaseApplication;
import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.utils.urlanalysis.URL;

import share.cm.utils.login.LoginUtils;

public class CommentPublishBar extends LinearLayout {

    private final LayoutInflater mInflater;
    private final Context mContext;
    private View commentPublishBar;

    /**
     * The context must be a BaseActivity, because the click handler casts it without a check.
     */
    public CommentPublishBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        commentPublishBar = mInflater.inflate(R.layout.bar_comment_publish, this).findViewById(R.id.comment_publish_bar);
        ViewGroup.LayoutParams layoutParams = commentPublishBar.getLayoutParams();
        // The layout's own height is replaced by the status bar height read from the application.
        layoutParams.height = BaseApplication.getInstance().getStatusBarHeight();
        commentPublishBar.setLayoutParams(layoutParams);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is read on each click, so a login made after inflation takes effect
                // at once.
                if (UserInforSPUtils.getUserLogin()) {
                    ((BaseActivity) mContext).getCameraPermission();
                } else {
                    LoginUtils.getLoginUtils().onLogin(URL.TYPE_MATCH, "publishbar");
                }
            }
        });
    }
}
