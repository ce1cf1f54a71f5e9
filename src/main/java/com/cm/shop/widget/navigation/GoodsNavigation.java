/*
 * Tab strip with four text tabs for a goods page. Selecting a tab grows it to 20sp and 80dp wide
 * and shrinks the previously selected one back to 12sp and 50dp. mSelectPosition tracks the
 * current tab and is what makes restyling and listener calls fire only on a change. Clicks report
 * the new index to an optional SelectListener; setSelectStyle lets callers move the selection
 * without notifying it.
 */
package com.cm.shop.widget.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cm.shop.R;

public class GoodsNavigation extends LinearLayout implements View.OnClickListener {
    private TextView details;
    private TextView parameter;
    private TextView issue;
    private TextView comment;

    /**
     * -1 means no tab is styled yet, so the first setSelectStyle(0) call does not return early.
     */
    private int mSelectPosition = -1;

    /**
     * Receives the index of a tab the user clicked, from 0 to 3; it is not called when the clicked
     * tab is already selected.
     */
    public interface SelectListener {
        public void selectPoisiton(int position);
    }

    private SelectListener mSelectListener;

    private final LayoutInflater mInflater;
    private final int showWidth;
    private final int hideWidth;

    public GoodsNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        // 80dp and 50dp converted to pixels once, using the current display density.
        showWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, context.getResources().getDisplayMetrics());
        hideWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        initView();
    }

    private void initView() {
        View view = mInflater.inflate(R.layout.goods_navigation, this);
        details = view.findViewById(R.id.goods_navigation_details);
        parameter = view.findViewById(R.id.goods_navigation_parameter);
        issue = view.findViewById(R.id.goods_navigation_issue);
        comment = view.findViewById(R.id.goods_navigation_comment);

        details.setOnClickListener( this);
        parameter.setOnClickListener(this);
        issue.setOnClickListener(this);
        comment.setOnClickListener(this);
        // Details starts selected, and the listener is not told because it cannot be set yet.
        setSelectStyle(0);
    }

    @Override
    public void onClick(View v) {
        // An unmatched id keeps the default 0, which would select details.
        int position = 0;
        switch (v.getId()){
            case R.id.goods_navigation_details:
                position = 0;
                break;
            case R.id.goods_navigation_parameter:
                position = 1;
                break;
            case R.id.goods_navigation_issue:
                position = 2;
                break;
            case R.id.goods_navigation_comment:
                position = 3;
                break;
        }
        // The listener runs before the restyle, so during the callback mSelectPosition still holds
        // the previous tab.
        if (mSelectListener != null && position != mSelectPosition){
            mSelectListener.selectPoisiton(position);
        }
        setSelectStyle(position);
    }

    /**
     * Restores the old tab, then enlarges the new one. Moving from 1 to 3 gives parameter 12sp and
     * 50dp, and comment 20sp and 80dp. An index outside 0 to 3 only clears the old tab, yet it is
     * still stored.
     */
    public void setSelectStyle(int position){
        if (mSelectPosition == position){
            return;
        }
        switch (mSelectPosition){
            case 0:
                details.setTextSize(12);
                setLayoutParams(details,false);
                break;
            case 1:
                parameter.setTextSize(12);
                setLayoutParams(parameter,false);
                break;
            case 2:
                issue.setTextSize(12);
                setLayoutParams(issue,false);
                break;
            case 3:
                comment.setTextSize(12);
                setLayoutParams(comment,false);
                break;
        }
        switch (position){
            case 0:
                details.setTextSize(20);
                setLayoutParams(details,true);
                break;
            case 1:
                parameter.setTextSize(20);
                setLayoutParams(parameter,true);
                break;
            case 2:
                issue.setTextSize(20);
                setLayoutParams(issue,true);
                break;
            case 3:
                comment.setTextSize(20);
                setLayoutParams(comment,true);
                break;
        }
        mSelectPosition = position;
    }

    /**
     * Only the width changes; the other layout params from the XML are kept.
     */
    private void setLayoutParams(TextView tv,boolean isbig){
        ViewGroup.LayoutParams params = tv.getLayoutParams();
        params.width = isbig?showWidth:hideWidth;
        tv.setLayoutParams(params);
    }

    public void setSelectListener(SelectListener selectListener) {
        mSelectListener = selectListener;
    }

    /**
     * Hidden tabs keep their indices, so details and issue stay at 0 and 2.
     */
    public void setGoneCommentAndParameter(){
        comment.setVisibility(GONE);
        parameter.setVisibility(GONE);
    }

}
