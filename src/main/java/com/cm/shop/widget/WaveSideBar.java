/*
 * Draws a column of letters at the right edge and turns touches on it into selections.
 * mIndexItems, mCurrentIndex and mTouching are shared by drawing and touch handling. onTouchEvent
 * passes the finger's y to onTouchMoved, which maps it to an item index, updates mCurrentIndex and
 * may notify the listener. onDraw then paints the highlight and, during a touch, the bubble.
 * setWBIndexItems replaces the data and resets the selection, while setCurrentItem changes only
 * the highlight.
 */
package com.cm.shop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cm.shop.classfy.bean.WaveBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌列表右侧的字母索引条。
 * 字母竖排在控件右边缘的窄条里，按住滑动时在手指左侧弹出放大的字母气泡并选中对应的字母；
 * 选中的字母由 OnSelectIndexItemListener 回调其 WaveBean（带列表位置）。
 * lazyRespond 为 true 时只在抬手时回调一次，false 时滑过每个字母都回调。
 * 列表滚动时用 setCurrentItem 同步高亮的字母。
 */
public class WaveSideBar extends View {

    private final List<WaveBean> mIndexItems = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mBarWidth;
    /**
     * Item height drives both drawing and the mapping from touch y to index, so changing it
     * changes both.
     */
    private final float mItemHeight;
    private final float mBubbleRadius;

    /**
     * -1 means nothing is highlighted; once a touch has happened it is always a valid index until
     * the items are replaced.
     */
    private int mCurrentIndex = -1;
    private boolean mLazyRespond = false;
    private boolean mTouching;
    /**
     * The last touch y, used only to place the bubble vertically.
     */
    private float mTouchY;
    private OnSelectIndexItemListener mListener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // scaledDensity is used for text sizes so they follow the user's font scale, and density
        // for geometry.
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        mBarWidth = 24 * density;
        mItemHeight = 18 * density;
        mBubbleRadius = 28 * density;
        mTextPaint.setColor(Color.parseColor("#808080"));
        mTextPaint.setTextSize(11 * scaled);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mSelectPaint.setColor(Color.parseColor("#BA2F52"));
        mBubblePaint.setColor(Color.parseColor("#BA2F52"));
        mBubbleTextPaint.setColor(Color.WHITE);
        mBubbleTextPaint.setTextSize(24 * scaled);
        mBubbleTextPaint.setTextAlign(Paint.Align.CENTER);
        mBubbleTextPaint.setFakeBoldText(true);
    }

    /**
     * 设置索引数据（每个字母组一条，带该组第一行在列表中的位置），会清掉当前的选中。
     */
    public void setWBIndexItems(List<WaveBean> items) {
        mIndexItems.clear();
        if (items != null) {
            mIndexItems.addAll(items);
        }
        mCurrentIndex = -1;
        // requestLayout is needed because the desired height depends on the item count.
        requestLayout();
        invalidate();
    }

    /**
     * 高亮与 firstChar 相同的字母，没有对应的字母时不变。只改显示，不回调。
     */
    public void setCurrentItem(String firstChar) {
        for (int i = 0; i < mIndexItems.size(); i++) {
            // TextUtils.equals treats two nulls as equal, so a null firstChar matches the first
            // item whose letter is null.
            if (TextUtils.equals(mIndexItems.get(i).getFirst_char(), firstChar)) {
                if (mCurrentIndex != i) {
                    mCurrentIndex = i;
                    invalidate();
                }
                return;
            }
        }
    }

    /**
     * true：抬手时才回调选中；false：滑动经过每个字母都回调。
     */
    public void setLazyRespond(boolean lazyRespond) {
        this.mLazyRespond = lazyRespond;
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 26 letters at 18dp with density 2 need 936 px plus padding.
        int desiredHeight = (int) (mIndexItems.size() * mItemHeight) + getPaddingTop() + getPaddingBottom();
        int width = getDefaultSize((int) mBarWidth, widthMeasureSpec);
        int height = resolveSize(desiredHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * 字母条的顶部：字母整体在控件里竖直居中。
     */
    private float getBarTop() {
        float contentHeight = mIndexItems.size() * mItemHeight;
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        // When the view is shorter than the letters, max keeps the top at the padding, and the
        // lower letters run past the bottom.
        return getPaddingTop() + Math.max(0, (available - contentHeight) / 2f);
    }

    private float getBarCenterX() {
        // Letters sit in the rightmost mBarWidth strip inside the right padding; the width to its
        // left is where the bubble goes.
        return getWidth() - getPaddingRight() - mBarWidth / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndexItems.isEmpty()) {
            return;
        }
        float top = getBarTop();
        float cx = getBarCenterX();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Shifts the baseline so the middle of the text lands on cy.
        float textOffset = -(fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < mIndexItems.size(); i++) {
            float cy = top + mItemHeight * i + mItemHeight / 2f;
            String letter = getLetter(i);
            if (i == mCurrentIndex) {
                canvas.drawCircle(cx, cy, mItemHeight / 2f - 1, mSelectPaint);
                // The shared text paint turns white for the selected letter and then back to grey,
                // so the grey here must match the constructor's.
                mTextPaint.setColor(Color.WHITE);
                canvas.drawText(letter, cx, cy + textOffset, mTextPaint);
                mTextPaint.setColor(Color.parseColor("#808080"));
            } else {
                canvas.drawText(letter, cx, cy + textOffset, mTextPaint);
            }
        }
        if (mTouching && mCurrentIndex >= 0) {
            // 手指左侧的放大字母气泡
            float bubbleX = cx - mBarWidth / 2f - mBubbleRadius * 1.5f;
            // Clamped so the whole bubble stays inside the view vertically.
            float bubbleY = Math.max(mBubbleRadius, Math.min(mTouchY, getHeight() - mBubbleRadius));
            // If the view is too narrow to hold the bubble, it is not drawn at all.
            if (bubbleX - mBubbleRadius >= 0) {
                canvas.drawCircle(bubbleX, bubbleY, mBubbleRadius, mBubblePaint);
                Paint.FontMetrics bfm = mBubbleTextPaint.getFontMetrics();
                canvas.drawText(getLetter(mCurrentIndex), bubbleX, bubbleY - (bfm.ascent + bfm.descent) / 2f, mBubbleTextPaint);
            }
        }
    }

    private String getLetter(int index) {
        String letter = mIndexItems.get(index).getFirst_char();
        // A null letter is drawn as empty text.
        return letter == null ? "" : letter;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items, every touch passes through to the views below.
        if (mIndexItems.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 只响应右侧字母条范围内的按下，其它区域交给下面的控件
                if (event.getX() < getWidth() - getPaddingRight() - mBarWidth) {
                    return false;
                }
                mTouching = true;
                if (getParent() != null) {
                    // Stops ancestors from intercepting the rest of the gesture, so a vertical
                    // drag stays with the bar.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                onTouchMoved(event.getY(), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves are handled even outside the strip, because the down event already claimed
                // the gesture.
                onTouchMoved(event.getY(), false);
                return true;
            case MotionEvent.ACTION_UP:
                mTouching = false;
                // In lazy mode the last index is reported once on release; a cancel reports
                // nothing.
                if (mLazyRespond) {
                    notifySelected();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /**
     * 按手指位置选中字母；按下时即使与当前高亮的字母相同也回调一次。
     */
    private void onTouchMoved(float y, boolean isDown) {
        mTouchY = y;
        // The cast truncates toward zero; with bar top 100, item height 36 and y 190 the index is
        // 2, and y above or below the letters clamps to the first or last item.
        int index = (int) ((y - getBarTop()) / mItemHeight);
        index = Math.max(0, Math.min(index, mIndexItems.size() - 1));
        // Further moves within the same letter do not notify again.
        if (isDown || index != mCurrentIndex) {
            mCurrentIndex = index;
            if (!mLazyRespond) {
                notifySelected();
            }
        }
        invalidate();
    }

    private void notifySelected() {
        // Skips notification while nothing is selected (index -1) or no listener is set.
        if (mListener != null && mCurrentIndex >= 0 && mCurrentIndex < mIndexItems.size()) {
            mListener.onSelectIndexItem(mIndexItems.get(mCurrentIndex));
        }
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(WaveBean bean);
    }
}
