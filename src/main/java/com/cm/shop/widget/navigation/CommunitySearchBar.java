/*
 * Search header for the community screens. A spacer view is sized to the status bar, and a plus
 * button and the search field are wired to this class. The plus button follows the same rule as
 * the publish bar: camera permission when logged in, otherwise login. Submitting the field opens
 * CommunitySearchActivity with the trimmed query, and an empty query shows a toast instead.
 */
package com.cm.shop.widget.navigation;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.cm.shop.BaseApplication;
import com.cm.shop.R;
import com.cm.shop.community.activity.CommunitySearchActivity;
import com.cm.shop.framwork.base.BaseActivity;
import com.cm.shop.framwork.utils.Tos;
import com.cm.shop.utils.UserInforSPUtils;
import com.cm.shop.utils.urlanalysis.URL;

import share.cm.utils.login.LoginUtils;

public class CommunitySearchBar extends LinearLayout implements View.OnClickListener, TextView.OnEditorActionListener{

    private final LayoutInflater mInflater;
    private final Context mContext;
    private EditText search;
    private ImageView headUserAdd;
    private View statusBar;

    /**
     * The context must be a BaseActivity; both handlers cast it to one.
     */
    public CommunitySearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        View view = mInflater.inflate(R.layout.bar_community_search, this);
        statusBar = view.findViewById(R.id.status_bar);

        // The top spacer takes the status bar height, so the bar's content sits below the system
        // status bar.
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        layoutParams.height = BaseApplication.getInstance().getStatusBarHeight();
        statusBar.setLayoutParams(layoutParams);


        search = view.findViewById(R.id.community_search);
        headUserAdd = view.findViewById(R.id.head_user_add);
        search.setOnEditorActionListener(this);
        headUserAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the plus button registers this listener, so other ids fall through with no effect.
        switch (v.getId()){
            case R.id.head_user_add:
                if (UserInforSPUtils.getUserLogin()) {
                    ((BaseActivity) mContext).getCameraPermission();
                } else {
                    LoginUtils.getLoginUtils().onLogin(URL.TYPE_MATCH, "publishbar");
                }
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the action to the default handling. Two cases get past this
        // check: a soft keyboard's send action (actionId SEND, event null) and any hardware enter
        // event. A soft DONE action with no event returns false here.
        if (actionId != EditorInfo.IME_ACTION_SEND && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            return false;
        }
        // Only the key-up of a hardware enter triggers the search; soft keyboards pass no event
        if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
            return true;
        }
        // Trimmed, so input made only of spaces counts as empty and gets the toast.
        String targetWord = this.search.getText().toString().trim();
        if (ObjectUtils.isNotEmpty(targetWord)) {
            Intent intent = new Intent(mContext, CommunitySearchActivity.class);
            intent.putExtra("title", targetWord);
            // tag_id 0 goes with a plain text search; the title extra carries the query.
            intent.putExtra("tag_id", 0);
            ((BaseActivity) mContext).startActivity(intent);
        } else {
            Tos.showShortToastSafe("请输入搜索内容哦~");
        }
        return true;
    }
}
