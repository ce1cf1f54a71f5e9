/*
 * Generic title bar with a left image, right image, centred title and right text action. Each
 * setter either fills and shows its view, or hides it with GONE when given a zero resource id or
 * empty text. Listener setters and getters let screens attach behaviour and adjust the views
 * directly.
 */
package com.cm.shop.widget.navigation;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cm.shop.R;
import com.cm.shop.framwork.base.BaseActivity;

public class TitleBar extends LinearLayout {

    protected LayoutInflater mInflater;
    private ImageView mLeftImage;
    private ImageView mRightImage;
    private RelativeLayout mTitleTitle;
    private TextView mTitleTv;
    private TextView mRightText;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        View view = mInflater.inflate(R.layout.view_titlebar, this);
        mLeftImage = view.findViewById(R.id.left_image);
        mRightImage = view.findViewById(R.id.right_image);
        mTitleTv = view.findViewById(R.id.titleTv);
        mRightText = view.findViewById(R.id.right_text);
    }

    /**
     * resId 0 hides the image, because no valid resource has id 0.
     */
    public void setLeftImgRes(int resId) {
        if (resId != 0) {
            mLeftImage.setVisibility(VISIBLE);
            mLeftImage.setImageResource(resId);
        } else {
            mLeftImage.setVisibility(GONE);
        }
    }

    /**
     * A null listener is ignored, so any listener set earlier stays attached.
     */
    public void setLeftImgListener(OnClickListener listener) {
        if (listener != null) {
            mLeftImage.setOnClickListener(listener);
        }
    }

    /**
     * Shows the back icon and routes taps to the given activity's back handling, replacing any
     * earlier left listener.
     */
    public void setLeftImgDefaultBack(final BaseActivity baseActivity) {
        mLeftImage.setVisibility(VISIBLE);
        mLeftImage.setImageResource(R.mipmap.ic_back);
        mLeftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });
    }


    public void setRightImgRes(int resId) {
        if (resId != 0) {
            mRightImage.setVisibility(VISIBLE);
            mRightImage.setImageResource(resId);
        } else {
            mRightImage.setVisibility(GONE);
        }
    }

    public void setRightImgListener(OnClickListener listener) {
        if (listener != null) {
            mRightImage.setOnClickListener(listener);
        }
    }

    /**
     * Null or empty text hides the title; other text shows it.
     */
    public void setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setVisibility(VISIBLE);
            mTitleTv.setText(title);
        } else {
            mTitleTv.setVisibility(GONE);
        }
    }

    public void setTitleTextColor(int color) {
        mTitleTv.setTextColor(color);
    }

    /**
     * Returns the view itself, for changes the setters do not cover.
     */
    public TextView getmRightText() {
        return mRightText;
    }

    /**
     * Null or empty text hides the right text, so it takes no space in the layout.
     */
    public void setRightText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mRightText.setVisibility(VISIBLE);
            mRightText.setText(text);
        } else {
            mRightText.setVisibility(GONE);
        }
    }

    /**
     * Unlike the image setters, null is passed straight through here, which clears the click
     * listener.
     */
    public void setRightTextOnClickListener(OnClickListener onClickListener) {
        mRightText.setOnClickListener(onClickListener);
    }

    /**
     * Returns the last text set, even when the view is hidden.
     */
    public String getRightText() {
        return mRightText.getText().toString();
    }

    public TextView getmTitleTv() {
        return mTitleTv;
    }

    public void setRightTextBackgroundResource(int resId) {
        mRightText.setBackgroundResource(resId);
    }

    public void setRightTextColor(int color) {
        mRightText.setTextColor(color);
    }

    public ImageView getmLeftImage() {
        return mLeftImage;
    }
}
