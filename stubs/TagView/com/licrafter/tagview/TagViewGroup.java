/*
 * Stand-in for the licrafter TagView library, which no registry serves: own code written from this
 * app's callers.
 */
package com.licrafter.tagview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.licrafter.tagview.views.ITagView;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of tags pinned to one point of a picture. The group fills its parent; its centre point
 * sits at ({@code mPercentX} x width, {@code mPercentY} x height) and is drawn as a small ring.
 * Each tag (an {@link ITagView} that is a View) is laid out beside the point by its
 * {@link DIRECTION} and joined to it by a line. Tags on the same side and row are stacked away from
 * the point so they don't overlap.
 * <p>
 * Touches that hit neither the point nor a tag are not taken, so views below still get them. A tap
 * on a tag or the point goes to the {@link OnTagGroupClickListener}, as does a long press. When a
 * {@link OnTagGroupDragListener} is set, the group can be dragged; the listener gets the new
 * fractions. The fields {@code mPercentX}/{@code mPercentY} keep these names: callers read them by
 * reflection.
 */
public class TagViewGroup extends ViewGroup {

    /** Centre point as a fraction (0..1) of the group's width. */
    private float mPercentX = 0.5f;
    /** Centre point as a fraction (0..1) of the group's height. */
    private float mPercentY = 0.5f;

    private final List<ITagView> mTagList = new ArrayList<>();
    private OnTagGroupClickListener mClickListener;
    private OnTagGroupDragListener mDragListener;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDotRadius;
    private final float mRingRadius;
    private final int mGap;
    private final int mLift;
    private final int mSpacing;
    private final int mTouchSlop;

    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;
    private boolean mDragging;
    private boolean mLongPressed;
    private ITagView mDownTag;
    private final Runnable mLongPressRunnable = new Runnable() {
        @Override
        public void run() {
            mLongPressed = true;
            if (mClickListener != null) {
                mClickListener.onLongPress(TagViewGroup.this);
            }
        }
    };

    public TagViewGroup(Context context) {
        this(context, null);
    }

    public TagViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mDotRadius = 3 * density;
        mRingRadius = 7 * density;
        mGap = (int) (14 * density);
        mLift = (int) (20 * density);
        mSpacing = (int) (4 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLinePaint.setColor(0xFFFFFFFF);
        mLinePaint.setStrokeWidth(Math.max(1f, density));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setColor(0x66000000);
        mDotPaint.setColor(0xFFFFFFFF);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Adds a tag; it must be a View. Returns this group for chaining.
     */
    public TagViewGroup addTag(ITagView tag) {
        if (!(tag instanceof View)) {
            throw new IllegalArgumentException("ITagView must be a View");
        }
        if (tag.getDirection() == null) {
            tag.setDirection(DIRECTION.RIGHT_CENTER);
        }
        mTagList.add(tag);
        addView((View) tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * Removes one tag from the group.
     */
    public void removeTag(ITagView tag) {
        if (mTagList.remove(tag)) {
            removeView((View) tag);
        }
    }

    /**
     * The tags in the order they were added (live list).
     */
    public List<ITagView> getTagList() {
        return mTagList;
    }

    /**
     * Places the centre point; both values are fractions of the group size, clamped to 0..1.
     */
    public TagViewGroup setPercent(float percentX, float percentY) {
        mPercentX = clamp(percentX);
        mPercentY = clamp(percentY);
        requestLayout();
        invalidate();
        return this;
    }

    public float getPercentX() {
        return mPercentX;
    }

    public float getPercentY() {
        return mPercentY;
    }

    public void setOnTagGroupClickListener(OnTagGroupClickListener listener) {
        mClickListener = listener;
    }

    /**
     * A non-null listener makes the group draggable.
     */
    public void setOnTagGroupDragListener(OnTagGroupDragListener listener) {
        mDragListener = listener;
    }

    private static float clamp(float v) {
        return v < 0f ? 0f : (v > 1f ? 1f : v);
    }

    private float centerX() {
        return mPercentX * getWidth();
    }

    private float centerY() {
        return mPercentY * getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxW = 0;
        int maxH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxW = Math.max(maxW, child.getMeasuredWidth());
            maxH = Math.max(maxH, child.getMeasuredHeight());
        }
        // Fills the space given; with none given, enough for one tag each side and row.
        int wantW = 2 * (maxW + mGap);
        int wantH = 3 * (maxH + mLift);
        setMeasuredDimension(resolveFull(wantW, widthMeasureSpec), resolveFull(wantH, heightMeasureSpec));
    }

    private static int resolveFull(int want, int spec) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        return mode == MeasureSpec.UNSPECIFIED ? want : size;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        float cx = centerX();
        float cy = centerY();
        // Count per side and row, so later tags of the same kind stack away from the point.
        int[] stack = new int[6];
        for (ITagView tag : mTagList) {
            View child = (View) tag;
            if (child.getVisibility() == GONE) {
                continue;
            }
            DIRECTION d = tag.getDirection() == null ? DIRECTION.RIGHT_CENTER : tag.getDirection();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int slot = (d.isLeft() ? 3 : 0) + d.vertical() + 1;
            int n = stack[slot]++;
            float ay = cy;
            if (d.vertical() != 0) {
                // Clear of a level tag beside the point, then stacked.
                ay = cy + d.vertical() * (Math.max(mLift, h + mSpacing) + n * (h + mSpacing));
            } else if (n > 0) {
                ay = cy + n * (h + mSpacing);
            }
            int top = (int) (ay - h / 2f);
            int left = d.isLeft() ? (int) (cx - mGap - w) : (int) (cx + mGap);
            child.layout(left, top, left + w, top + h);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        float cx = centerX();
        float cy = centerY();
        for (ITagView tag : mTagList) {
            View child = (View) tag;
            if (child.getVisibility() == GONE) {
                continue;
            }
            DIRECTION d = tag.getDirection() == null ? DIRECTION.RIGHT_CENTER : tag.getDirection();
            float ax = d.isLeft() ? child.getRight() : child.getLeft();
            float ay = (child.getTop() + child.getBottom()) / 2f;
            if (d.isStraight() || d.vertical() == 0) {
                // Vertical from the point to the tag's row, then across to the tag.
                canvas.drawLine(cx, cy, cx, ay, mLinePaint);
                canvas.drawLine(cx, ay, ax, ay, mLinePaint);
            } else {
                canvas.drawLine(cx, cy, ax, ay, mLinePaint);
            }
        }
        canvas.drawCircle(cx, cy, mRingRadius, mRingPaint);
        canvas.drawCircle(cx, cy, mDotRadius, mDotPaint);
        super.dispatchDraw(canvas);
    }

    /**
     * The tag under (x, y), or null.
     */
    private ITagView findTag(float x, float y) {
        for (int i = mTagList.size() - 1; i >= 0; i--) {
            View child = (View) mTagList.get(i);
            if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return mTagList.get(i);
            }
        }
        return null;
    }

    private boolean hitsPoint(float x, float y) {
        float dx = x - centerX();
        float dy = y - centerY();
        float r = mRingRadius * 2;
        return dx * dx + dy * dy <= r * r;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownTag = findTag(x, y);
                if (mDownTag == null && !hitsPoint(x, y)) {
                    // Not ours: let the views below handle it.
                    return false;
                }
                mDownX = mLastX = x;
                mDownY = mLastY = y;
                mDragging = false;
                mLongPressed = false;
                postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && mDragListener != null && !mLongPressed
                        && Math.hypot(x - mDownX, y - mDownY) > mTouchSlop) {
                    mDragging = true;
                    removeCallbacks(mLongPressRunnable);
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging && getWidth() > 0 && getHeight() > 0) {
                    setPercent(mPercentX + (x - mLastX) / getWidth(), mPercentY + (y - mLastY) / getHeight());
                    mDragListener.onDrag(this, mPercentX, mPercentY);
                }
                mLastX = x;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(mLongPressRunnable);
                if (!mDragging && !mLongPressed && mClickListener != null) {
                    if (mDownTag != null) {
                        mClickListener.onTagClick(this, mDownTag, mTagList.indexOf(mDownTag));
                    } else {
                        mClickListener.onCircleClick(this);
                    }
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mLongPressRunnable);
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * Taps and long presses on a group.
     */
    public interface OnTagGroupClickListener {
        /** The centre point was tapped. */
        void onCircleClick(TagViewGroup group);

        /** A tag was tapped; position is its index in {@link #getTagList()}. */
        void onTagClick(TagViewGroup group, ITagView tag, int position);

        /** The point or a tag was held. */
        void onLongPress(TagViewGroup group);
    }

    /**
     * Dragging a group; percentX/percentY are its new centre fractions.
     */
    public interface OnTagGroupDragListener {
        void onDrag(TagViewGroup group, float percentX, float percentY);
    }
}
