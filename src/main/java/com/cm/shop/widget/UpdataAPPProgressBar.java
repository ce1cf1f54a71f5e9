/*
 * Draws a rounded track and a filled part proportional to a value from 0 to 100. setProgress
 * clamps the value and invalidates, and onMeasure gives a default 6dp height. onDraw computes both
 * rounded rectangles inside the padding on each draw, reusing one RectF.
 */
package com.cm.shop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角横条进度条（0~100）：灰色底条上画主题色的进度，用于皮肤检测分析进度和拼团/预售的剩余库存。
 */
public class UpdataAPPProgressBar extends View {

    private static final float MAX = 100f;

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Always between 0 and 100, because only setProgress writes it.
     */
    private float mProgress;

    public UpdataAPPProgressBar(Context context) {
        this(context, null);
    }

    public UpdataAPPProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpdataAPPProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBgPaint.setColor(Color.parseColor("#EEEEEE"));
        mBgPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setColor(Color.parseColor("#BA2F52"));
        mProgressPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置进度，超出 0~100 的值按边界处理，例如 120 画满，-5 画空。
     */
    public void setProgress(float progress) {
        if (progress < 0) {
            progress = 0;
        } else if (progress > MAX) {
            progress = MAX;
        }
        mProgress = progress;
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgressColor(int color) {
        mProgressPaint.setColor(color);
        invalidate();
    }

    public void setBgColor(int color) {
        mBgPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content 时默认高 6dp
        int defaultHeight = (int) (6 * getResources().getDisplayMetrics().density);
        // resolveSize uses 6dp for wrap_content, keeps an exact height and caps the result at an
        // AT_MOST limit.
        int height = resolveSize(defaultHeight, heightMeasureSpec);
        // The width takes the size the parent offers.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Nothing is drawn when the padding leaves no inner area.
        if (right <= left || bottom <= top) {
            return;
        }
        // A radius of half the inner height makes both ends fully round.
        float radius = (bottom - top) / 2f;
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        if (mProgress > 0) {
            // For example, left 10, right 210 and progress 25 give progressRight 60.
            float progressRight = left + (right - left) * mProgress / MAX;
            // 进度很小时也至少画出一个圆点，避免圆角变形
            progressRight = Math.max(progressRight, left + radius * 2);
            // min keeps the fill inside the track when the minimum dot is wider than the track
            // itself.
            mRect.set(left, top, Math.min(progressRight, right), bottom);
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }
    }
}
