/*
 * Stand-in for the MagicIndicator library, which no registry serves: own code written from this
 * app's callers.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A rounded line at the bottom of the row under the selected title. Its width follows the title's
 * content when the title reports it ({@link IMeasurablePagerTitleView}), otherwise the whole title.
 * It slides to a newly selected title.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<View> mTitles = new ArrayList<>();
    private List<Integer> mColors = new ArrayList<>();
    private final RectF mLine = new RectF();
    private final float mLineHeight;
    private final float mRoundRadius;
    private float mFromLeft;
    private float mFromRight;
    private float mToLeft;
    private float mToRight;
    private float mProgress = 1f;
    private int mPosition = -1;
    private ValueAnimator mAnimator;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
        mRoundRadius = mLineHeight / 2f;
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Line colors; page i uses colors[i % length]. The default is black.
     */
    public void setColors(Integer... colors) {
        mColors = new ArrayList<>();
        if (colors != null) {
            for (Integer c : colors) {
                if (c != null) {
                    mColors.add(c);
                }
            }
        }
        invalidate();
    }

    @Override
    public void onTitlesLaidOut(List<View> titles) {
        mTitles.clear();
        mTitles.addAll(titles);
        if (mPosition >= 0) {
            float[] edges = edgesOf(mPosition);
            if (edges != null) {
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                mFromLeft = mToLeft = edges[0];
                mFromRight = mToRight = edges[1];
                mProgress = 1f;
            }
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        float[] edges = edgesOf(position);
        boolean first = mPosition < 0 || edges == null;
        mPosition = position;
        if (edges == null) {
            // Not laid out yet: placed when the titles report their layout.
            return;
        }
        if (first) {
            mFromLeft = mToLeft = edges[0];
            mFromRight = mToRight = edges[1];
            mProgress = 1f;
            invalidate();
            return;
        }
        mFromLeft = currentLeft();
        mFromRight = currentRight();
        mToLeft = edges[0];
        mToRight = edges[1];
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // The slide runs on its own 200 ms animator after a selection. The library's line does
        // nothing on onPageSelected and follows the onPageScrolled offsets instead.
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mProgress = 0f;
        mAnimator.start();
    }

    private float currentLeft() {
        return mFromLeft + (mToLeft - mFromLeft) * mProgress;
    }

    private float currentRight() {
        return mFromRight + (mToRight - mFromRight) * mProgress;
    }

    /**
     * Left and right edge for the title at position, or null if it has no size yet.
     */
    private float[] edgesOf(int position) {
        if (position < 0 || position >= mTitles.size()) {
            return null;
        }
        View title = mTitles.get(position);
        if (title == null || title.getWidth() == 0) {
            return null;
        }
        // Whenever a title reports its content bounds, the line takes them, and there is no
        // setting to change this. The library's default mode spans the whole title and uses
        // content bounds only in its wrap-content mode.
        if (title instanceof IMeasurablePagerTitleView) {
            IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) title;
            return new float[]{m.getContentLeft(), m.getContentRight()};
        }
        return new float[]{title.getLeft(), title.getRight()};
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPosition < 0 || mTitles.isEmpty()) {
            return;
        }
        int color = mColors.isEmpty() ? 0xFF000000 : mColors.get(mPosition % mColors.size());
        mPaint.setColor(color);
        mLine.set(currentLeft(), getHeight() - mLineHeight, currentRight(), getHeight());
        canvas.drawRoundRect(mLine, mRoundRadius, mRoundRadius, mPaint);
    }
}
