/*
 * Maps time to x linearly across a track inset by one thumb width on each side, so thumbs drawn
 * outside the selection stay inside the view. Callers set the total and the length limits with
 * setRange, read the result with getSelectedStart and getSelectedEnd, and move the play line with
 * setPlayPosition. A touch picks a drag target on down; every move recomputes the range from the
 * values saved at down rather than from the previous move, and up or cancel ends the drag. The
 * listener hears each step.
 */
package com.cm.shop.ffmpeg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 视频裁剪的区间选择条：整条代表视频全长（毫秒），两个把手选出起止时间，
 * 拖动把手之间的区域可整体平移。选区长度保持在 [最短, 最长] 之内；
 * 竖线标出当前播放位置。
 */
public class RangeSeekBarView extends View {

    /**
     * 手指拖动改变选区时回调（毫秒）；finished 为 true 表示手指已抬起。
     */
    public interface OnRangeChangeListener {
        void onRangeChanged(long start, long end, boolean finished);
    }

    /**
     * Drag targets chosen on touch down; DRAG_NONE means the gesture is not being handled.
     */
    private static final int DRAG_NONE = 0;
    private static final int DRAG_LEFT = 1;
    private static final int DRAG_RIGHT = 2;
    private static final int DRAG_WINDOW = 3;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * The thumb width reserves space at both ends of the track; the touch slop is the grab
     * distance around each thumb centre, twice the thumb width, so thumbs are easy to hit.
     */
    private final float mThumbWidth;
    private final float mTouchSlop;

    /**
     * All times are in milliseconds; mPlayPosition starts at -1, so no play line shows before the
     * first update.
     */
    private long mTotal;
    private long mMinLength;
    private long mMaxLength;
    private long mStart;
    private long mEnd;
    private long mPlayPosition = -1;

    private int mDragging = DRAG_NONE;
    private float mDownX;
    /**
     * Selection captured at touch down; moves are applied to these, so rounding does not build up
     * over many move events.
     */
    private long mDownStart;
    private long mDownEnd;
    private OnRangeChangeListener mListener;

    public RangeSeekBarView(Context context) {
        this(context, null);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mThumbWidth = dp(12);
        mTouchSlop = dp(24);
        mTrackPaint.setColor(Color.parseColor("#4DFFFFFF"));
        mRangePaint.setColor(Color.parseColor("#66BA2F52"));
        mThumbPaint.setColor(Color.parseColor("#BA2F52"));
        mPlayPaint.setColor(Color.WHITE);
        mPlayPaint.setStrokeWidth(dp(2));
    }

    public void setOnRangeChangeListener(OnRangeChangeListener listener) {
        mListener = listener;
    }

    /**
     * 设置视频全长及选区的最短、最长长度（毫秒），并把选区设为从 0 开始的最长可选区间。
     * 视频比最短长度还短时，最短长度取视频全长。
     */
    public void setRange(long total, long minLength, long maxLength) {
        // Negative totals become 0. With total 8000, min 3000 and max 15000, max becomes 8000, min
        // stays 3000 and the selection is 0..8000. With total 2000, both max and min become 2000,
        // so the selection can be neither resized nor moved.
        mTotal = Math.max(0, total);
        mMaxLength = Math.min(maxLength, mTotal);
        mMinLength = Math.min(minLength, mMaxLength);
        mStart = 0;
        mEnd = mMaxLength;
        invalidate();
    }

    public long getSelectedStart() {
        return mStart;
    }

    public long getSelectedEnd() {
        return mEnd;
    }

    /**
     * 当前播放位置（毫秒），小于 0 时不画播放线。
     */
    public void setPlayPosition(long position) {
        mPlayPosition = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 48 dp unless the parent forces another size; width takes what the
        // parent offers.
        int height = resolveSize((int) dp(48), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float left = trackLeft();
        float right = trackRight();
        float radius = dp(4);
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        // Until setRange gives a positive total, only the empty track is drawn.
        if (mTotal <= 0) {
            return;
        }
        float startX = timeToX(mStart);
        float endX = timeToX(mEnd);
        mRect.set(startX, top, endX, bottom);
        canvas.drawRect(mRect, mRangePaint);
        // 把手画在选区外侧，不遮住选中的画面
        mRect.set(startX - mThumbWidth, top, startX, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mThumbPaint);
        mRect.set(endX, top, endX + mThumbWidth, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mThumbPaint);
        // The line is drawn only inside the selection, which also hides it while the position is
        // -1, since the start is never negative.
        if (mPlayPosition >= mStart && mPlayPosition <= mEnd) {
            float playX = timeToX(mPlayPosition);
            canvas.drawLine(playX, top, playX, bottom, mPlayPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty bar returns false, leaving touches to other views.
        if (!isEnabled() || mTotal <= 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = pickTarget(x);
                // A miss returns false, so the rest of this gesture is not delivered here.
                if (mDragging == DRAG_NONE) {
                    return false;
                }
                mDownX = x;
                mDownStart = mStart;
                mDownEnd = mEnd;
                // Stops scrolling parents from taking over a drag that has begun on this bar.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging != DRAG_NONE) {
                    // The offset is measured from the down point, not from the previous move.
                    moveBy(x - mDownX);
                    notifyChanged(false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging != DRAG_NONE) {
                    mDragging = DRAG_NONE;
                    // Only a real drag reports finished, so a tap that hit no target sends
                    // nothing.
                    notifyChanged(true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * 按下点离哪个把手近就拖哪个；落在两个把手之间则整体平移。
     */
    private int pickTarget(float x) {
        // Distances are measured to the thumb centres, which sit half a thumb outside each
        // selection edge. If either centre is within the slop, the nearer thumb wins, and a tie
        // goes to the left thumb.
        float startX = timeToX(mStart) - mThumbWidth / 2;
        float endX = timeToX(mEnd) + mThumbWidth / 2;
        float toStart = Math.abs(x - startX);
        float toEnd = Math.abs(x - endX);
        if (toStart <= mTouchSlop || toEnd <= mTouchSlop) {
            return toStart <= toEnd ? DRAG_LEFT : DRAG_RIGHT;
        }
        // A touch between the centres but beyond both slops moves the whole window; anywhere else
        // is a miss.
        if (x > startX && x < endX) {
            return DRAG_WINDOW;
        }
        return DRAG_NONE;
    }

    /**
     * 按手指移动的距离改选区，并把结果夹在允许范围内。
     * 例如全长 60 秒、最长 15 秒时，左把手最多拖到终点前 15 秒。
     */
    private void moveBy(float dx) {
        // Converts pixels to milliseconds by the finger's share of the track: on a 600 px track
        // over 60000 ms, a 30 px drag is 3000 ms. The cast cuts the fraction toward zero, and the
        // floor of 1 px avoids dividing by zero before layout.
        long delta = (long) (dx / Math.max(1f, trackRight() - trackLeft()) * mTotal);
        switch (mDragging) {
            case DRAG_LEFT: {
                // The left thumb keeps the end fixed. The start stays between end minus the
                // maximum length (never below 0) and end minus the minimum length; with end 20000,
                // max 15000 and min 3000, it stays within 5000..17000.
                long min = Math.max(0, mDownEnd - mMaxLength);
                long max = mDownEnd - mMinLength;
                mStart = clamp(mDownStart + delta, min, max);
                mEnd = mDownEnd;
                break;
            }
            case DRAG_RIGHT: {
                // The right thumb mirrors this with the start fixed, and the end is also capped at
                // the total.
                long min = mDownStart + mMinLength;
                long max = Math.min(mTotal, mDownStart + mMaxLength);
                mEnd = clamp(mDownEnd + delta, min, max);
                mStart = mDownStart;
                break;
            }
            case DRAG_WINDOW: {
                // A window drag keeps the length and slides the selection within 0..total.
                long length = mDownEnd - mDownStart;
                mStart = clamp(mDownStart + delta, 0, mTotal - length);
                mEnd = mStart + length;
                break;
            }
            default:
                break;
        }
        invalidate();
    }

    private void notifyChanged(boolean finished) {
        if (mListener != null) {
            mListener.onRangeChanged(mStart, mEnd, finished);
        }
    }

    private float trackLeft() {
        return getPaddingLeft() + mThumbWidth;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - mThumbWidth;
    }

    private float timeToX(long time) {
        if (mTotal <= 0) {
            return trackLeft();
        }
        // On a track from 12 to 612 px over 60000 ms, time 30000 maps to 12 + 600 × 0.5 = 312 px.
        return trackLeft() + (trackRight() - trackLeft()) * time / mTotal;
    }

    private static long clamp(long value, long min, long max) {
        // When the allowed range is inverted the lower bound is returned, so the result never
        // falls below min.
        if (max < min) {
            return min;
        }
        return Math.max(min, Math.min(max, value));
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
