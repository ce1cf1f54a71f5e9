/*
 * Frame layout that, in edit mode, stops its parent from taking over gestures that begin inside
 * it, so its children receive the whole gesture.
 */
package com.cm.shop.widget.tagImage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TagFrameLayout extends FrameLayout {
    private boolean mIsEditMode;
    public TagFrameLayout(Context context) {
        super(context);
    }

    public TagFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asked on ACTION_DOWN so the request covers the rest of that gesture. Outside edit mode
        // the parent may intercept as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if(mIsEditMode){
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    public void setEditMode(boolean isEdit) {
        mIsEditMode = isEdit;
    }
}
