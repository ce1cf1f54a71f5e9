/*
 * Stand-in for the NiceImageView library, which no registry serves: own code written from this
 * app's callers.
 */
package com.shehuan.niv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture (and background) is clipped to rounded corners or to a circle.
 * From XML it reads the app attributes {@code corner_radius} (dimension) and {@code is_circle}
 * (boolean) when the app declares them; they are looked up by name, so the view also inflates
 * without them (plain square corners).
 */
public class NiceImageView extends AppCompatImageView {

    private float mCornerRadius;
    private boolean mIsCircle;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only corner_radius and is_circle are read. The library's other attributes, such as
        // border width and colour or per-corner radii, have no effect here.
        if (attrs != null) {
            String pkg = context.getPackageName();
            int radiusAttr = context.getResources().getIdentifier("corner_radius", "attr", pkg);
            int circleAttr = context.getResources().getIdentifier("is_circle", "attr", pkg);
            if (radiusAttr != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{radiusAttr});
                mCornerRadius = a.getDimension(0, 0f);
                a.recycle();
            }
            if (circleAttr != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{circleAttr});
                mIsCircle = a.getBoolean(0, false);
                a.recycle();
            }
        }
    }

    /**
     * Corner radius in dp.
     */
    public void setCornerRadius(int cornerRadiusDp) {
        mCornerRadius = cornerRadiusDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    /**
     * true clips to the largest centred circle.
     */
    public void isCircle(boolean isCircle) {
        mIsCircle = isCircle;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0 || (!mIsCircle && mCornerRadius <= 0)) {
            super.draw(canvas);
            return;
        }
        mClipPath.reset();
        if (mIsCircle) {
            mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            mRect.set(0, 0, w, h);
            mClipPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
