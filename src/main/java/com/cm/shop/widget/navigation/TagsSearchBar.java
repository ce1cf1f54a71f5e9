/*
 * Search header for tag screens. A spacer is sized to the status bar, and the field, the cancel
 * text and a back image are looked up. No input handling is attached here; callers reach the field
 * and cancel view through the getters, and setSearchStyle switches the bar into its interactive
 * look.
 */
package com.cm.shop.widget.navigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cm.shop.BaseApplication;
import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;

public class TagsSearchBar extends LinearLayout {

    private final LayoutInflater mInflater;
    private final Context mContext;
    private EditText search;
    private TextView cancelView;
    private ImageView leftImage;
    private View statusBar;
    private LinearLayout barLl;

    public TagsSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        View view = mInflater.inflate(R.layout.bar_search_tags, this);
        statusBar = view.findViewById(R.id.status_bar);
        barLl = view.findViewById(R.id.bar_ll);
        // The spacer takes the status bar height, so the bar sits below the system status bar.
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        layoutParams.height = BaseApplication.getInstance().getStatusBarHeight();
        statusBar.setLayoutParams(layoutParams);
        leftImage = view.findViewById(R.id.left_image);
        search = view.findViewById(R.id.tag_search);
        // No listeners are set here; callers wire the cancel view and field themselves.
        cancelView = view.findViewById(R.id.btn_text);
    }

    public EditText getSearchET() {
        return search;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    /**
     * Shows the back image, which triggers the activity's back handling, and paints the spacer and
     * bar the same light grey. Then it enables the field for typing. getContext() must be a
     * BaseActivity.
     */
    public void setSearchStyle() {
        leftImage.setVisibility(VISIBLE);
        leftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getContext()).onBackPressed();
            }
        });
        statusBar.setBackgroundColor(Color.parseColor("#FAFAFA"));
        barLl.setBackgroundColor(Color.parseColor("#FAFAFA"));
        search.setEnabled(true);
    }
}
