/*
 * Static search bar whose only job is to open SearchActivity when its text view is tapped. The
 * host context must be a BaseActivity.
 */
package com.cm.shop.widget.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cm.shop.R;
import com.cm.shop.community.activity.SearchActivity;
import com.cm.shop.framwork.base.BaseActivity;

public class SearchBar extends LinearLayout implements View.OnClickListener {

    private final LayoutInflater mInflater;
    private final Context mContext;
    private TextView search;

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        View view = mInflater.inflate(R.layout.bar_search, this);
        search = view.findViewById(R.id.classfy_search);
        search.setOnClickListener(this);
    }

    /**
     * Writes the value as the view's text through setText; nothing is set as an Android hint.
     */
    public void setSearchHint(String hint){
        search.setText(hint);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.classfy_search:
                ((BaseActivity) mContext).startActivity(SearchActivity.class);
                break;
        }
    }
}
