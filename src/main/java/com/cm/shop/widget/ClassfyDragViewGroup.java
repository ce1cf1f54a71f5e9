/*
 * A floating panel, inflated from a layout, that the user can drag around inside its parent.
 * onInterceptTouchEvent records the down point and, on the first touch, caches the parent's size
 * and top. Once a move passes the touch slop it takes over the gesture, and onTouchEvent then
 * moves the view with setX/setY, clamped so it stays within the parent. The inner buttons all use
 * this view as their click listener, but onClick has no body. setShowText only changes the label.
 */
package com.cm.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cm.shop.R;

public class ClassfyDragViewGroup extends FrameLayout implements View.OnClickListener {

    /**
     * Down point in this view's own coordinates; it stays fixed for the whole gesture and anchors
     * every move delta.
     */
    private float mDownY, mDownX;//按下的Y
    /**
     * Parent top, width and height are cached once, and mHasMeasuredParent makes later touches
     * skip re-reading them.
     */
    private int mRootTopY = 0;

    /**
     * Pixels a finger must travel before the gesture counts as a drag rather than a tap on a child
     * button.
     */
    private int minTouchSlop;

    private int mRootMeasuredWidth = 0;

    private int mRootMeasuredHeight = 0;

    private boolean mHasMeasuredParent;//父类

    private Context mContext;

    private ImageView optionsIv;

    private TextView showText;

    private RelativeLayout selectRL, optionsRL;

    public ClassfyDragViewGroup(@NonNull Context context) {
        this(context, null);
    }

    public ClassfyDragViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassfyDragViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        minTouchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        View view = LayoutInflater.from(context).inflate(R.layout.class_drag_view_group, this);
        showText = view.findViewById(R.id.classfy_options_show_text);
        optionsIv = view.findViewById(R.id.btn_classfy_options);
        optionsIv.setOnClickListener(this);

        view.findViewById(R.id.btn_classfy_options_select1).setOnClickListener(this);
        view.findViewById(R.id.btn_classfy_options_select2).setOnClickListener(this);
        view.findViewById(R.id.btn_classfy_options_select3).setOnClickListener(this);
        selectRL = view.findViewById(R.id.btn_classfy_options_select_rl);
        selectRL.setOnClickListener(this);
        optionsRL = view.findViewById(R.id.btn_classfy_options_rl);
        optionsRL.setOnClickListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // The parent is read on the first touch rather than in the constructor, because it
                // has no measured size until it has been laid out.
                if (!mHasMeasuredParent && getParent() != null) {
                    final ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        mRootMeasuredHeight = parent.getMeasuredHeight();
                        mRootMeasuredWidth = parent.getMeasuredWidth();
                        parent.getTop();
                        mRootTopY = parent.getTop();
                        mHasMeasuredParent = true;
                    }
                }
                // Returning false on down lets the inner buttons still receive taps.
                return false;
            case MotionEvent.ACTION_MOVE:
                float downX = ev.getX() - mDownX;
                float downY = ev.getY() - mDownY;
                // Example: with a slop of 8 px, a move of 10 px to the right returns true, so this
                // view takes the gesture and the child under the finger gets ACTION_CANCEL.
                return (Math.abs(downX) > minTouchSlop) || (Math.abs(downY) > minTouchSlop);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDownX < 0
                        || mDownY < mRootTopY
                        || mDownX > mRootMeasuredWidth
                        || mDownY > mRootMeasuredHeight + mRootTopY) {
                    // touch started outside the parent area: don't move
                } else {
                    // The view moves while mDownX/mDownY stay fixed, so coordinates relative to
                    // this view give only the movement since the last event, and adding them to
                    // getX/getY accumulates the drag.
                    float translationX = event.getX() - mDownX;
                    float translationY = event.getY() - mDownY;
                    float finalTransX = getX() + translationX;
                    float finalTransY = getY() + translationY;
                    // Clamp example: with a parent 1080 wide and this view 200 wide, x stays in
                    // 0..880, so a proposed 900 becomes 880.
                    float maxTransX = mRootMeasuredWidth - getWidth();//屏幕右边不能遮挡
                    float maxTransY = mRootMeasuredHeight - getHeight();

                    if (finalTransX < 0) {
                        finalTransX = 0;
                    } else if (finalTransX > maxTransX) {
                        finalTransX = maxTransX;
                    }

                    if (finalTransY < 0) {
                        finalTransY = 0;
                    } else if (finalTransY > maxTransY) {
                        finalTransY = maxTransY;
                    }

                    setX(finalTransX);
                    setY(finalTransY);
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Returning true keeps the rest of the gesture coming here after the intercept took it
        // over.
        super.onTouchEvent(event);
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    public void setShowText(String title) {
        showText.setText(title);
    }
}
