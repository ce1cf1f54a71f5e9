/*
 * Clips an ImageView's drawing to a rectangle whose four corners can each have their own radius.
 * The radii are read once from XML attributes, and the view's size is cached on each layout. Every
 * onDraw builds a fresh clip path from those values before the image is drawn.
 */
package com.cm.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cm.shop.R;

public class RoundImageView extends ImageView {
    private float bottomLeftRadius;
    private float bottomRightRadius;
    private float topLeftRadius;
    private float topRightRadius;
    private float allRadius;
    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Canvas.clipPath is not supported under hardware acceleration below API 18, so older
        // devices draw this view in software.
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // A positive allRadius overrides the per-corner attributes; for example, allRadius 8dp
        // makes all four radii 8dp, and any per-corner values are ignored.
        allRadius = typedArray.getDimension(R.styleable.RoundImageView_allRadius,0);
        if(allRadius > 0){
            bottomLeftRadius = allRadius;
            bottomRightRadius = allRadius;
            topLeftRadius = allRadius;
            topRightRadius = allRadius;
        }else {
            bottomLeftRadius = typedArray.getDimension(R.styleable.RoundImageView_bottomLeftRadius,0);
            bottomRightRadius = typedArray.getDimension(R.styleable.RoundImageView_bottomRightRadius, 0);
            topLeftRadius = typedArray.getDimension(R.styleable.RoundImageView_topLeftRadius, 0);
            topRightRadius = typedArray.getDimension(R.styleable.RoundImageView_topRightRadius, 0);
        }
        typedArray.recycle();
    }

    /**
     * Cached in onLayout for onDraw, and 0 until the first layout.
     */
    float width,height;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path starts at (0,0) and runs clockwise, and each quadTo uses the corner point as
        // its control. For example, with width 100 and topRightRadius 10, the path runs to (90,0)
        // and then curves through (100,0) to (100,10).
        Path path = new Path();
        path.lineTo(getSize(width, topRightRadius), 0);
        path.quadTo(width, 0, width, topRightRadius);
        path.lineTo(width, getSize(height, bottomRightRadius));
        path.quadTo(width, height,getSize(width,bottomRightRadius), height);
        // The left-edge points use the radii directly, while the right and bottom ends are clamped
        // through getSize.
        path.lineTo(bottomLeftRadius, height);
        path.quadTo(0, height, 0,getSize(height,bottomLeftRadius));
        path.lineTo(0, topLeftRadius);
        path.quadTo(0,0, topLeftRadius,0);
        // Clipping before super.onDraw means no image pixels outside the rounded path are drawn.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    /**
     * Returns num1 minus num2, floored at 0, so a radius larger than the side gives 0 rather than
     * a negative coordinate; for example, width 20 and radius 30 give 0.
     */
    private float getSize(float num1, float num2) {
        float size = num1 - num2;
        return size < 0 ? 0 : size;
    }
}
